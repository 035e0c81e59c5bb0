// Stand-in for the ksoap2 library (org.ksoap2), written for this project from its callers.
package org.ksoap2.serialization;

import java.util.ArrayList;
import java.util.List;

/**
 * A named XML element with ordered, named properties. A property value is either a nested
 * SoapObject (an element with child elements, or an empty element) or a primitive whose toString()
 * is the text.
 */
public class SoapObject {
    private final String namespace;
    private final String name;
    private final List<String> names = new ArrayList<String>();
    private final List<Object> values = new ArrayList<Object>();

    public SoapObject(String namespace, String name) {
        this.namespace = namespace;
        this.name = name;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getName() {
        return name;
    }

    public SoapObject addProperty(String name, Object value) {
        names.add(name);
        values.add(value);
        return this;
    }

    public int getPropertyCount() {
        return values.size();
    }

    /** The name of the property at index (used by the transport). */
    public String getPropertyName(int index) {
        return names.get(index);
    }

    public Object getProperty(int index) {
        return values.get(index);
    }

    /** Throws a RuntimeException when there is no property with this name. */
    public Object getProperty(String name) {
        int index = names.indexOf(name);
        if (index < 0) {
            throw new RuntimeException("illegal property: " + name);
        }
        return values.get(index);
    }

    /** The property's text; throws a RuntimeException when there is no property with this name. */
    public String getPropertyAsString(String name) {
        Object value = getProperty(name);
        return value == null ? null : value.toString();
    }

    /** The text of a primitive property, or "" when it is missing, empty or not primitive. */
    public Object getPrimitiveProperty(String name) {
        int index = names.indexOf(name);
        Object value = index < 0 ? null : values.get(index);
        return value == null || value instanceof SoapObject ? "" : value;
    }

    /** "" when there are no properties (the text of an empty element), else a debug form. */
    @Override
    public String toString() {
        if (values.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(name).append('{');
        for (int i = 0; i < values.size(); i++) {
            sb.append(names.get(i)).append('=').append(values.get(i)).append("; ");
        }
        return sb.append('}').toString();
    }
}
