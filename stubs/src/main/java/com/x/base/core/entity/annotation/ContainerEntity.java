// Stand-in for the platform's mark of the entity classes that it loads from a module.
package com.x.base.core.entity.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ContainerEntity {

	enum Type {
		custom
	}

	enum Reference {
		strong
	}

	Type type();

	Reference reference();

	int dumpSize();
}
