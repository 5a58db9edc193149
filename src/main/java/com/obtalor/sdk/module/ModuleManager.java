/*
 * Keeps one registry of named module objects and fans application and activity lifecycle calls out
 * to them. doLoadModule fills the registry from the configured module list, taking each class from
 * the module loader or, when that returns null, from Class.forName, then calls onLoad on each
 * IModule with its dex path. Every dispatcher snapshots the registry under the instance lock and
 * forwards the call to the modules implementing IApp, IActivity or IFillParams, in HashMap order
 * rather than configuration order. The singleton also registers itself as ParamControl's parameter
 * source and starts the updater when first created.
 */
package com.obtalor.sdk.module;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.obtalor.sdk.base.GLog;
import com.obtalor.sdk.base.ParamControl;
import com.obtalor.sdk.base.SDKConfig;
import com.obtalor.sdk.base.inf.IActivity;
import com.obtalor.sdk.base.inf.IApp;
import com.obtalor.sdk.base.inf.IFillParams;
import com.obtalor.sdk.base.inf.IModule;
import com.obtalor.sdk.inf.GAction2;
import com.obtalor.sdk.module.config.ModuleConfig;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * 加载各个子模块，并将应用与Activity的生命周期事件分发到各个子模块
 *
 */
public class ModuleManager implements IActivity, IApp, ParamControl.IFillParamInterface {
	private static ModuleManager _instance;
	/**
	 * Maps module name to instance; guarded by this object's lock, and read during dispatch only
	 * through copyModules.
	 */
	private final HashMap<String, Object> moduleMap = new HashMap<>();
	
	/**
	 * Registers with ParamControl before Updater.onLoad, so any parameter lookup made while the
	 * updater loads already reaches this instance.
	 */
	private ModuleManager() {
		//由各模块填充参数
		ParamControl.setFillParamImpl(this);
		//在这里初始化更新模块
		Updater.onLoad(SDKConfig.getApp());
	}
	
	public static ModuleManager getInstance() {
		if (_instance == null) {
			_instance = new ModuleManager();
		}

		return _instance;
	}
	
	public synchronized void doLoadModule(final Application app) {
		// Maps module name to its dex path; a module with no entry gets null as its onLoad path.
		final HashMap<String, String> dexPathMap = ModuleLoader.doInitialize(app);

		List<String> modulelist = ModuleConfig.getInstance().getModuleList();
		for (int i = 0; i < modulelist.size(); i++) {
			String name = modulelist.get(i);
			String modulecls = ModuleConfig.getInstance().getModuleCls(name);
			// A configured name without a class name is skipped silently, with no log line.
			if (modulecls != null) {
				try {
					Class<?> cls = ModuleLoader.loadClass(name, modulecls);
					Object module = null;
					if (cls != null) {
						// newInstance needs an accessible no-argument constructor; any failure
						// here or in Class.forName is caught below, so one bad module is logged
						// and the rest still load.
						module = cls.newInstance();
					}else {
						//类没找到，则找下，是否本地包里面有的
						cls = Class.forName(modulecls);
						module = cls.newInstance();
					}

					// A repeated name in the list replaces the earlier instance under that key.
					GLog.i("load " + name + " > " + modulecls + " success");
					//放入MAP里面
					moduleMap.put(name, module);
				} catch (Exception ex) {
					GLog.ex(ex);
					GLog.i("load " + name + " > " + modulecls + " fail");
				}
			}
		}

		// onLoad runs only after every module is instantiated, so a module can reach others
		// through getModule inside onLoad; the map is not cleared first, so entries from addModule
		// or earlier calls also receive onLoad.
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				GLog.e("load: "+name+", "+dexPathMap.get(name));
				if (module instanceof IModule) {
					((IModule)module).onLoad(app, name, dexPathMap.get(name));
				}
			}
		});
	}

	/**
	 * Returns null for a null or empty name, an unknown name, or a name registered with a null
	 * value.
	 */
	public synchronized Object getModule(String name) {
		if (TextUtils.isEmpty(name)) {
			return null;
		}
		if (!moduleMap.containsKey(name)) {
			return null;
		}

		return moduleMap.get(name);
	}

	/**
	 * Each synchronized dispatcher holds the instance lock for its whole pass, so two lifecycle
	 * dispatches never run interleaved.
	 */
	@Override
	public synchronized void onAppAttachBaseContext(final Application app) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IApp) {
					((IApp)module).onAppAttachBaseContext(app);
				}
			}
		});
	}

	@Override
	public synchronized void onAppCreate(final Application app) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IApp) {
					((IApp)module).onAppCreate(app);
				}
			}
		});

	}

	@Override
	public synchronized void onAppLowMemory(final Application app) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IApp) {
					((IApp)module).onAppLowMemory(app);
				}
			}
		});

	}

	@Override
	public synchronized void onStartActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onStartActivity(activity);
				}
			}
		});
	}

	@Override
	public synchronized void onRestartActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onRestartActivity(activity);
				}
			}
		});
	}

	@Override
	public synchronized void onResumeActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onResumeActivity(activity);
				}
			}
		});

	}

	@Override
	public synchronized void onPauseActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onPauseActivity(activity);
				}
			}
		});

	}

	@Override
	public synchronized void onStopActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onStopActivity(activity);
				}
			}
		});
	}

	@Override
	public synchronized void onDestroyActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onDestroyActivity(activity);
				}
			}
		});
	}

	@Override
	public synchronized void finishActivity(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).finishActivity(activity);
				}
			}
		});
	}

	/**
	 * All modules receive the same Bundle instance, so changes one module makes to it are visible
	 * to the modules called after it.
	 */
	@Override
	public synchronized void onCreateActivity(final Activity activity, final Bundle savedInstanceState) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onCreateActivity(activity, savedInstanceState);
				}
			}
		});
	}

	@Override
	public synchronized void ActivityAttachBaseContext(final Activity activity, final Context newBase) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).ActivityAttachBaseContext(activity, newBase);
				}
			}
		});
	}

	@Override
	public synchronized void onActivityNewIntent(final Activity activity, final Intent intent) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onActivityNewIntent(activity, intent);
				}
			}
		});
	}

	@Override
	public synchronized void onActivityResult(final Activity activity, final int requestCode, final int resultCode, final Intent data) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onActivityResult(activity, requestCode, resultCode, data);
				}
			}
		});
	}

	@Override
	public synchronized void onActivityConfigurationChanged(final Activity activity, final Configuration newConfig) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onActivityConfigurationChanged(activity, newConfig);
				}
			}
		});
	}

	@Override
	public synchronized void onActivityRequestPermissionsResult(final Activity activity, final int requestCode, final String[] permissions, final int[] grantResults) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onActivityRequestPermissionsResult(activity, requestCode, permissions, grantResults);
				}
			}
		});
	}

	@Override
	public synchronized void onActivityBackPressed(final Activity activity) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onActivityBackPressed(activity);
				}
			}
		});
	}

	@Override
	public synchronized boolean onActivityKeyDown(final Activity activity, final int code, final KeyEvent event) {
		// A one-element array lets the anonymous callback update a result that a captured local
		// could not.
		final boolean[] ret = {false};
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					// The |= always evaluates the call, so every IActivity module sees the key
					// even after one handles it; results false, true, false give true.
					ret[0] |= ((IActivity)module).onActivityKeyDown(activity, code, event);
				}
			}
		});
		return ret[0];
	}

	@Override
	public synchronized void onActivitySaveInstanceState(final Activity activity, final Bundle bundle) {
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IActivity) {
					((IActivity)module).onActivitySaveInstanceState(activity, bundle);
				}
			}
		});
	}

	/**
	 * Not synchronized itself, but copyModules takes the lock to snapshot the registry.
	 */
	@Override
	public JSONObject getParams() {
		final JSONObject param = new JSONObject();
		forEachModule(new GAction2<String, Object>() {
			@Override
			public void onResult(String name, Object module) {
				if (module instanceof IFillParams) {
					JSONObject module_params = ((IFillParams)module).getParams();
					if (module_params == null || module_params.length() == 0) {
						return;
					}
					Iterator<String> it = module_params.keys();
					while (it.hasNext()) {
						String key;
						try {
							key = it.next();
							// Every value is flattened to a string with optString, so a numeric 5
							// becomes "5"; a key offered by two modules keeps the value from
							// whichever is visited last in HashMap order.
							String value = module_params.optString(key, "");
							param.put(key, value);
						}catch (Throwable t) {
							t.printStackTrace();
						}
					}
				}
			}
		});

		return param;
	}

	/**
	 * Overwrites any module already under the name; no onLoad or other call is made on the added
	 * object.
	 */
	public synchronized void addModule(String name, Object o) {
		moduleMap.put(name, o);
	}

	/**
	 * Shallow copy: the module objects themselves are shared, only the map is new.
	 */
	private synchronized HashMap<String, Object> copyModules() {
		HashMap<String, Object> copy = new HashMap<>();
		for (String name: moduleMap.keySet()) {
			copy.put(name, moduleMap.get(name));
		}
		return copy;
	}

	/**
	 * Iterating a snapshot means a callback that adds modules on the calling thread, which the
	 * reentrant lock allows, cannot disturb this loop; modules added meanwhile only see later
	 * dispatches.
	 */
	private void forEachModule(GAction2<String, Object> cb) {
		HashMap<String, Object> copy = copyModules();
		if (copy.isEmpty()) {
			return;
		}
		for (String name: copy.keySet()) {
			cb.onResult(name, copy.get(name));
		}
	}
}
