/*
 * Drives the account dialogs: login, registration, agreement, server choice, forgotten password,
 * password change and phone binding. Each flow method builds one dialog with a result interface. A
 * child flow hides its parent dialog and shows it again when it ends, or dismisses it when an
 * account is obtained. The login and registration dialogs are kept in a GCache because their own
 * listeners are created before the dialog variable exists. Every network call runs on the
 * ThreadPool, and its result is posted back with GHandler.runOnMainThread before any dialog is
 * touched. The last logged-in name and its stored password come from Saver and prefill the forms.
 */
package com.obtalor.sdk.account.impl;

import android.content.Context;
import android.text.TextUtils;

import com.obtalor.sdk.account.impl.model.Account;
import com.obtalor.sdk.account.impl.ui.AgreementDialog;
import com.obtalor.sdk.account.impl.ui.SDKBindPhoneDialog;
import com.obtalor.sdk.account.impl.ui.SDKForgetPwdDialog;
import com.obtalor.sdk.account.impl.ui.SDKLoginDialog;
import com.obtalor.sdk.account.impl.ui.SDKRegDialog;
import com.obtalor.sdk.account.impl.ui.SDKTipBindPhoneDialog;
import com.obtalor.sdk.account.impl.ui.SDKTipDialog;
import com.obtalor.sdk.account.impl.ui.SDKUpdatePwdDialog;
import com.obtalor.sdk.account.impl.ui.ServerDialog;
import com.obtalor.sdk.base.GHandler;
import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.model.Protocol;
import com.obtalor.sdk.base.utils.GCache;
import com.obtalor.sdk.base.utils.ThreadPool;
import com.obtalor.sdk.inf.GAction;

public class AccountUIHelper {

	//1.显示登录ui -> 注册 / 忘记密码 / 修改密码 / 绑定手机
	public void doLoginUI(final Context context, final GAction<Account> callback) {
		GLog.i("doLoginUI ");
		// The listener below refers to the dialog it is passed to, so it goes through this cache;
		// setData must happen before show, or getData would return nothing when a listener fires.
		final GCache<SDKLoginDialog<Account>> loginCache = new GCache<>();
		SDKLoginDialog<Account> dialog = new SDKLoginDialog<Account>(context, new SDKLoginDialog.ILoginUIResult<Account>() {
			@Override
			public void onQuickReg() {
				// hide, not dismiss, keeps the same dialog and its typed input so it can be shown
				// again when the child flow returns.
				loginCache.getData().hide();
				doRegUI(context, new GAction<Account>() {
					@Override
					public void onResult(Account args) {
						// Registration reports null when closed, which restores the login dialog;
						// a real account is saved as last logged-in, ends the login dialog and
						// goes straight to the caller.
						if (args == null) {
							loginCache.getData().show();
						} else {
							Saver.setLastLoginedAccount(context, args.getUsername());
							loginCache.getData().dismiss();
							if (callback != null) {
								callback.onResult(args);
							}

						}
					}
				});
			}

			@Override
			public void onForgetPwd() {
				loginCache.getData().hide();
				doForgetPwd(context, new GAction<Boolean>() {
					@Override
					public void onResult(Boolean args) {
						GLog.i("密码重置结果: " + args);
						// After a successful reset the form is refilled with Saver's last name and
						// its stored password; in both outcomes the login dialog reappears.
						if (args) {
							//重置密码成功，填入上次登录的账号
							String lastName = Saver.getLastLoginedAccountName(context);
							if (!TextUtils.isEmpty(lastName)) {
								loginCache.getData().fill(lastName, Saver.getPwd(context, lastName));
							}

						}
						loginCache.getData().show();
					}
				});
			}

			@Override
			public void onSuccess(Account data) {
				loginCache.getData().dismiss();
				if (callback != null) {
					callback.onResult(data);
				}
			}

			@Override
			public void onUpdatePwd() {
				loginCache.getData().hide();
				doUpdatePwd(context, new GAction<Boolean>() {
					@Override
					public void onResult(Boolean args) {
						GLog.i("密码修改结果: " + args);
						loginCache.getData().show();
					}
				});
			}

			@Override
			public void onBindPhone(String name) {
				loginCache.getData().hide();
				doBindPhone(context, name, "", new GAction<Boolean>() {
					@Override
					public void onResult(Boolean args) {
						GLog.i("绑定手机结果: " + args);
						loginCache.getData().show();
					}
				});
			}

			@Override
			public void onGuestLogin() {
				// Guest login reports a null account, which AccountImpl turns into an empty UID.
				loginCache.getData().dismiss();
				if (callback != null) {
					callback.onResult(null);
				}
			}

			@Override
			public void onCommit(final String userName, final String userPwd, final GAction<Account> onSuccess, final GAction<String> onFail) {
				// 网络请求在子线程执行，结果回到主线程
				ThreadPool.getThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						final Protocol<Account> loginRet = NetHelper.doLogin(context, userName, userPwd);
						GHandler.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								// Success needs both a success response and non-null data;
								// otherwise the server message goes to onFail.
								if (loginRet.isResponseSuccess() && loginRet.getData() != null) {
									onSuccess.onResult(loginRet.getData());
								} else {
									onFail.onResult(loginRet.getMessage());
								}
							}
						});
					}
				});
			}
		});

		loginCache.setData(dialog);

		String lastName = Saver.getLastLoginedAccountName(context);
		// Prefill only when a last name exists, so the first launch shows an empty form.
		if (!TextUtils.isEmpty(lastName)) {
			dialog.fill(lastName, Saver.getPwd(context, lastName));
		}

		dialog.show();
	}

	//2注册流程
	//2.1 注册ui -> 用户协议(不同意时显示选服)
	//2.2 注册ui -> 选服ui(选完后返回注册ui)
	//2.3 注册成功 -> 询问是否绑定手机 -> 回调外层
	private void doRegUI(final Context context, final GAction<Account> callback) {
		// Same cache pattern as the login dialog, so callbacks can hide and reshow the
		// registration dialog.
		final GCache<SDKRegDialog<Account>> regCache = new GCache<>();
		SDKRegDialog<Account> dialog = new SDKRegDialog<Account>(context, new SDKRegDialog.IRegUIResult<Account>() {
			@Override
			public void showAgreement() {
				regCache.getData().hide();
				AgreementDialog agreement = new AgreementDialog(context, new GAction<Boolean>() {
					@Override
					public void onResult(Boolean args) {
						// The registration dialog comes back either way; declining the agreement
						// also opens a server dialog on top, whose result is ignored.
						regCache.getData().show();
						if (!args) {
							//不同意，显示选服
							new ServerDialog(context, new GAction() {
								@Override
								public void onResult(Object t) {
									//选服不需要处理
								}
							}).show();
						}

					}
				});

				agreement.show();
			}

			@Override
			public void showServer() {
				regCache.getData().hide();
				new ServerDialog(context, new GAction() {
					@Override
					public void onResult(Object t) {
						// Closing the server choice only restores the registration dialog.
						regCache.getData().show();
					}
				}).show();

			}

			@Override
			public void onSuccess(final Account data) {

				//注册成功 显示绑定手机 
				final String pwd = Saver.getPwd(context, data.getUsername());

				showConfirmBindPhone(context, data.getUsername(), pwd, new GAction<Boolean>() {
					@Override
					public void onResult(Boolean result) {

						if (result) {
							// The registered account is reported whether or not binding succeeds;
							// isBindPhone is not used.
							doBindPhone(context, data.getUsername(), pwd, new GAction<Boolean>() {
								@Override
								public void onResult(Boolean isBindPhone) {
									if (callback != null) {
										callback.onResult(data);
									}	
								}
							});
						} else {
							//成功回调
							if (callback != null) {
								callback.onResult(data);
							}
						}
					}
				});

			
			}

			@Override
			public void onCommit(final String name, final String pwd, final GAction<Account> onSuccess, final GAction<String> onFail) {
				ThreadPool.getThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						final Protocol<Account> userRet = NetHelper.doUserReg(context, name, pwd);
						GHandler.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								// Only isResponseSuccess is checked here, and getData is passed on
								// as it is.
								if (userRet.isResponseSuccess()) {
									onSuccess.onResult(userRet.getData());
								} else {
									onFail.onResult(userRet.getMessage());
								}
							}
						});
					}
				});
			}

			@Override
			public void onClose() {
				// A null result tells doLoginUI the user backed out, so it shows the login dialog
				// again.
				callback.onResult(null);
			}
		});

		regCache.setData(dialog);

		dialog.show();
	}

	private void doForgetPwd(final Context context, final GAction<Boolean> callback) {
		// The dialog opens with the last logged-in username, which may be empty.
		String uName = Saver.getLastLoginedAccountName(context);
		new SDKForgetPwdDialog(context, uName, new SDKForgetPwdDialog.IForgetPwdResult() {
			@Override
			public void onConfirm(final String name, final String phone, final String code, final String newPwd, final GAction<String> action) {

				// The new password is shown in a confirmation tip; declining sends the message
				// "取消重置" to the dialog and makes no request.
				showTips(context, "是否将密码重置为：" + newPwd + "?", new GAction<Boolean>() {
					@Override
					public void onResult(Boolean result) {
						if (!result) {
							action.onResult("取消重置");
							return;
						}

						ThreadPool.getThreadPool().execute(new Runnable() {
							@Override
							public void run() {
								final Protocol ret = NetHelper.doForgetPwd(context, name, phone, code, newPwd);
								GHandler.runOnMainThread(new Runnable() {
									@Override
									public void run() {
										if (ret.isResponseSuccess()) {
											// An empty string is passed on success and the server
											// message otherwise, the same convention doUpdatePwd
											// and doBindPhone use.
											action.onResult("");
										} else {
											action.onResult(ret.getMessage());
										}
									}
								});
							}
						});
					}

				});

			}

			@Override
			public void onSuccess(String name, String phone) {
				// Only the true/false outcome reaches doLoginUI; the name and phone are not passed
				// up.
				callback.onResult(true);
			}

			@Override
			public void onClose() {
				callback.onResult(false);
			}
		}).show();
	}

	private void showTips(Context context, String body, GAction<Boolean> action) {
		new SDKTipDialog(context, "提示", body, action).show();
	}

	//修改密码对话框
	private void doUpdatePwd(final Context context, final GAction<Boolean> callback) {

		// Prefilled with the last logged-in name, as in the forgotten-password flow.
		String name = Saver.getLastLoginedAccountName(context);
		new SDKUpdatePwdDialog(context, name, new SDKUpdatePwdDialog.IUpdatePwdResult() {
			@Override
			public void onClose() {
				callback.onResult(false);
			}

			@Override
			public void onSuccess(String name, String pwd) {
				callback.onResult(true);
			}

			@Override
			public void onConfirm(final String name, final String oldPwd, final String newPwd, final GAction<String> action) {
				ThreadPool.getThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						// Runs on the pool thread; the reply is posted to the main thread before
						// the dialog's action is called.
						final Protocol retInfo = NetHelper.doUpdatePwd(context, name, oldPwd, newPwd);
						GHandler.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								if (retInfo.isResponseSuccess()) {
									action.onResult("");
								} else {
									action.onResult(retInfo.getMessage());
								}
							}
						});
					}
				});
			}
		}).show();
	}

	private void doBindPhone(final Context context, final String username, final String pwd, final GAction<Boolean> callback) {
		// Used both from login, with an empty password, and after registration, with the stored
		// password; the callback gets true on success and false on close.
		new SDKBindPhoneDialog(context, username, pwd, new SDKBindPhoneDialog.IBindPhoneResult() {
			@Override
			public void onClose() {
				callback.onResult(false);
			}

			@Override
			public void onSuccess(String name, String phone) {
				callback.onResult(true);
			}

			@Override
			public void onConfirm(final String name, final String phone, final String code, final String newPwd, final GAction<String> action) {
				ThreadPool.getThreadPool().execute(new Runnable() {
					@Override
					public void run() {
						final Protocol retInfo = NetHelper.doBindPhone(name, phone, code, newPwd);
						GHandler.runOnMainThread(new Runnable() {
							@Override
							public void run() {
								if (retInfo.isResponseSuccess()) {
									action.onResult("");
								} else {
									action.onResult(retInfo.getMessage());
								}
							}
						});
					}
				});
			}
		}).show();
	}

	private void showConfirmBindPhone(Context context, String name, String pwd, GAction<Boolean> action) {
		// The user's choice is passed straight to action; registration then opens the bind dialog
		// only on true.
		new SDKTipBindPhoneDialog<Boolean>(context, name, pwd, action).show();

	}

}
