/*
 * Declares the package com.x.onlyoffice.core.entity as a custom ENTITY module through its Module
 * annotation; the class body is empty and adds nothing to Compilable.
 */
package com.x.onlyoffice.core.entity;

import com.x.base.core.project.Compilable;
import com.x.base.core.project.annotation.Module;
import com.x.base.core.project.annotation.ModuleCategory;
import com.x.base.core.project.annotation.ModuleType;

@Module(type = ModuleType.ENTITY, category = ModuleCategory.CUSTOM, name = "onlyoffice实体类", packageName = "com.x.onlyoffice.core.entity")
public class x_onlyoffice_core_entity extends Compilable {
}
