/*
 * Holds a DOM Element, handing it with 0 to the ProfileBridge constructor.
 */
package app.profile;

import org.w3c.dom.Element;

public final class XmlElementWrapper extends ProfileBridge {
  public final Element element;

  public XmlElementWrapper(Element element) {
    super(0, element);
    this.element = element;
  }
}
