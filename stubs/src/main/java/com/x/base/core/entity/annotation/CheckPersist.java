// Stand-in for the platform's mark of fields checked on save (see SliceJpaObject.checkPersist).
package com.x.base.core.entity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface CheckPersist {
	boolean allowEmpty();
}
