/*
 * Declares an abstract BaseComponent subclass that adds no members.
 */
package client.base;

import core.BaseComponent;

public abstract class BaseApiClient extends BaseComponent {

}
