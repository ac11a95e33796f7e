// Stand-in for the platform's base of module descriptor classes.
package com.x.base.core.project;

public abstract class Compilable {
}
