package com.obtalor.sdk.account.impl;

public final class R {
    private R() {

    }
    public static final class drawable {
        private drawable() {

        }
        public static final int jsdk_base_tips_board = 2130837625;
        public static final int jsdk_base_tips_close = 2130837626;
        public static final int sdk_back = 2130837763;
        public static final int sdk_checked_bg = 2130837764;
        public static final int sdk_close = 2130837765;
        public static final int sdk_drawable_1 = 2130837766;
        public static final int sdk_drawable_2 = 2130837767;
        public static final int sdk_drawable_round_input = 2130837768;
        public static final int sdk_logig_bg = 2130837769;
        public static final int sdk_nochecked_bg = 2130837770;
        public static final int sdk_pwd_notsee = 2130837771;
        public static final int sdk_pwd_see = 2130837772;
    }
    
    public static final class layout {
        private layout() {
            
        }

        public static final int jsdk_base_tips_dialog = 2130968605;
        public static final int sdk_agree_layout = 2130968676;
        public static final int sdk_bind_phone_layout = 2130968677;
        public static final int sdk_confirm_bind_phone_layout = 2130968678;
        public static final int sdk_forget_pwd_layout = 2130968679;
        public static final int sdk_login_layout = 2130968680;
        public static final int sdk_reg_layout = 2130968681;
        public static final int sdk_server_layout = 2130968682;
        public static final int sdk_tip_layout = 2130968683;
        public static final int sdk_update_pwd_layout = 2130968684;
    }
    
    public static final class id {
        private id() {
            
        }
        public static final int tips_title = 2131296330;
        public static final int sdk_forget_pwd_ll = 2131296297;
        public static final int sdk_bind_phone_tv_commit = 2131296286;
        public static final int sdk_tip_iv_close = 2131296316;
        public static final int sdk_tip_tv_text = 2131296318;
        public static final int sdk_bind_phone_rl_content = 2131296285;
        public static final int sdk_reg_iv_back = 2131296310;
        public static final int sdk_agree_tv_protocol = 2131296278;
        public static final int sdk_updatepwd_iv_pwdvisiable = 2131296325;
        public static final int sdk_bind_phone_et_phone = 2131296280;
        public static final int sdk_bind_phone_btn_smscode = 2131296279;
        public static final int tips_body = 2131296327;
        public static final int sdk_confirm_tv_start = 2131296289;
        public static final int sdk_forget_btn_smscode = 2131296291;
        public static final int sdk_bind_phone_et_smscode = 2131296282;
        public static final int sdk_login_tv_guest = 2131296304;
        public static final int sdk_reg_tv_commit = 2131296311;
        public static final int ltpay_header = 2131296272;
        public static final int sdk_login_iv_visiable = 2131296301;
        public static final int sdk_reg_et_username = 2131296309;
        public static final int sdk_bind_phone_iv_back = 2131296284;
        public static final int sdk_reg_tv_private = 2131296312;
        public static final int sdk_login_et_username = 2131296300;
        public static final int sdk_bind_phone_et_username = 2131296283;
        public static final int sdk_confirm_tv_username = 2131296290;
        public static final int sdk_reg_et_pwd = 2131296308;
        public static final int sdk_updatepwd_iv_pwdagainvisiable = 2131296324;
        public static final int sdk_forget_et_phone = 2131296293;
        public static final int sdk_server_iv_confirm = 2131296314;
        public static final int sdk_bind_phone_et_pwd = 2131296281;
        public static final int tips_button = 2131296328;
        public static final int sdk_confirm_tv_bind = 2131296287;
        public static final int sdk_updatepwd_iv_close = 2131296323;
        public static final int sdk_tip_tv_title = 2131296319;
        public static final int sdk_tip_tv_comfirm = 2131296317;
        public static final int sdk_forget_et_smscode = 2131296294;
        public static final int sdk_updatepwd_tv_commit = 2131296326;
        public static final int sdk_server_tv_content = 2131296315;
        public static final int sdk_agree_tv_comfirm = 2131296277;
        public static final int sdk_forget_iv_back = 2131296296;
        public static final int sdk_updatepwd_et_username = 2131296322;
        public static final int sdk_confirm_tv_pwd = 2131296288;
        public static final int tips_colse = 2131296329;
        public static final int sdk_updatepwd_et_pwdagain = 2131296321;
        public static final int sdk_updatepwd_et_pwd = 2131296320;
        public static final int sdk_login_tv_updatepwd = 2131296306;
        public static final int sdk_login_et_pwd = 2131296299;
        public static final int sdk_login_tv_reg = 2131296305;
        public static final int sdk_login_tv_bindphone = 2131296302;
        public static final int sdk_reg_btn_protocol = 2131296307;
        public static final int sdk_forget_tv_commit = 2131296298;
        public static final int sdk_forget_et_newpwd = 2131296292;
        public static final int sdk_reg_tv_server = 2131296313;
        public static final int sdk_login_tv_commit = 2131296303;
        public static final int sdk_forget_et_username = 2131296295;

    }
    
    
    
    
    public static final class string {
        private string() {
            
        }

        public static final int app_name = 2131558400;
    }

    public static final class xml {
        private xml() {

        }
        public static final int network_security_config = 2131099651;
    }
}
