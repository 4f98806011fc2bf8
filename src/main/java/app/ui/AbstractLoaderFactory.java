/*
 * Declares an abstract subtype of LoaderFactoryBase that adds no members of its own.
 */
package app.ui;

import items.LoaderFactoryBase;

public abstract class AbstractLoaderFactory extends LoaderFactoryBase {
}
