/*
 * Declares an abstract subclass of ComponentHost that adds no members.
 */
package app.component;

import activity.ComponentHost;

public abstract class BaseComponent extends ComponentHost
{
}
