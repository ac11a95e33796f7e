// Stand-in for the platform's module descriptor: packageName names the package of the entities.
package com.x.base.core.project.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Module {
	ModuleType type();

	ModuleCategory category();

	String name();

	String packageName();
}
