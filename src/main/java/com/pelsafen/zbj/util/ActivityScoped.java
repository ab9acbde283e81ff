package com.pelsafen.zbj.util;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * A scoping annotation to permit objects whose lifetime should match with Activity to be memorized in the
 * corresponding component.
 */
@Documented
@Retention(value = RetentionPolicy.RUNTIME)
@Scope
public @interface ActivityScoped {
}
