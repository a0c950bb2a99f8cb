/*
 * Woodstox StAX input factory that switches off DTD support, external entities and
 * entity-reference replacement as it is built.
 */
package utils;

import com.ctc.wstx.stax.WstxInputFactory;

public class SafeXMLInputFactory extends WstxInputFactory {
    public SafeXMLInputFactory(){
        setProperty(SUPPORT_DTD, false);
        setProperty(IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        setProperty(IS_REPLACING_ENTITY_REFERENCES, false);
    }
}
