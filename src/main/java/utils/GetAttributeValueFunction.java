/*
 * Guava function that maps a DOM node to the value of one named attribute. Each node must be an
 * Element, or the cast throws ClassCastException.
 */
package utils;

import javax.annotation.Nullable;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class GetAttributeValueFunction implements com.google.common.base.Function<Node, String> {

    private String attributeName;

    public GetAttributeValueFunction(final String attributeName) {
        this.attributeName = attributeName;
    }

    @Override
    public String apply(@Nullable final Node node) {
        return ((Element) node).getAttribute(this.attributeName);
    }
}
