/*
 * Guava function that returns a DOM node's text content, which for an element is the joined text
 * of all its descendants.
 */
package utils;

import javax.annotation.Nullable;

import org.w3c.dom.Node;

public class GetTextContentFunction implements com.google.common.base.Function<Node, String> {

    @Override
    public String apply(@Nullable final Node node) {
        return node.getTextContent();
    }
}
