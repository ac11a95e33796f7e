// Stand-in for the platform's module categories.
package com.x.base.core.project.annotation;

public enum ModuleCategory {
	CUSTOM
}
