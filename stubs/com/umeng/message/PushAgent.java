package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng push's PushAgent. Push is a remote service: this one only records the alias
 * bound per alias type and reports success to the callback.
 */
public class PushAgent {
    private static PushAgent instance;

    private final Map<String, String> aliases = new HashMap<>();

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void addAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        aliases.put(aliasType, alias);
        callBack.onMessage(true, "");
    }

    public void removeAlias(String alias, String aliasType, UTrack.ICallBack callBack) {
        boolean bound = alias.equals(aliases.get(aliasType));
        if (bound) {
            aliases.remove(aliasType);
        }
        callBack.onMessage(bound, "");
    }

    /** The alias now bound for aliasType, or null. */
    public String getAlias(String aliasType) {
        return aliases.get(aliasType);
    }
}
