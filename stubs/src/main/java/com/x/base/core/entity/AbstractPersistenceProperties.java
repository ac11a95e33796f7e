// Stand-in for the platform's base of the table-name holders.
package com.x.base.core.entity;

public abstract class AbstractPersistenceProperties {
}
