// Stand-in for the platform's kinds of module.
package com.x.base.core.project.annotation;

public enum ModuleType {
	ENTITY
}
