package com.torletix;

import java.util.ArrayList;
import java.util.Iterator;

/** The collection of mappings from a HTML element to a rectangular area of a page
*/
public class HtmlElementMappingsCollection {
    private ArrayList<HtmlElementMapping> mappings = new ArrayList<HtmlElementMapping>();

    void add(HtmlElementMapping mapping) {
        if (mapping == null) {
            return;
        }
        mappings.add(mapping);
    }

    //Returns a mapping from a HTML element to a rectangular area of a page by it's index or null if there is no mapping at the specified index
    public HtmlElementMapping getByIndex(int index) {
        if (index < 0) {
            return null;
        }

        if (index < mappings.size()) {
            return mappings.get(index);
        }

        return null;
    }

    //Returns a mapping from a HTML element to a rectangular area of a page by it's unique HTML element ID or null if there is no mapping with the specified HTML element ID
    public HtmlElementMapping getElementByHtmlId(String htmlElementId) {
        if (htmlElementId == null) {
            return null;
        }

        for (Iterator<HtmlElementMapping> iterator = mappings.iterator(); iterator.hasNext();) {
            HtmlElementMapping m = iterator.next();
            if (m.htmlElementId() == null) {
                continue;
            }

            if (m.htmlElementId().equalsIgnoreCase(htmlElementId)) {
                return m;
            }
        }

        return null;
    }

    //Returns a mapping from a HTML element to a rectangular area of a page by it's unique mapping ID or null if there is no mapping with the specified mapping ID
    public HtmlElementMapping getElementByMappingId(String mappingId) {
        if (mappingId == null) {
            return null;
        }

        for (Iterator<HtmlElementMapping> iterator = mappings.iterator(); iterator.hasNext();) {
            HtmlElementMapping m = iterator.next();
            if (m.mappingId() == null) {
                continue;
            }

            if (m.mappingId().equalsIgnoreCase(mappingId)) {
                return m;
            }
        }

        return null;
    }

    //Returns the mappings of a HTML element to a rectangular area of a page by it's HTML tag name  or null if there is no mapping with the specified HTML tag name
    public HtmlElementMapping[] getElementsByTagName(String tagName) {
        if (tagName == null) {
            return null;
        }

        ArrayList<HtmlElementMapping> mappingsList = new ArrayList<HtmlElementMapping>();

        for (Iterator<HtmlElementMapping> iterator = mappings.iterator(); iterator.hasNext();) {
            HtmlElementMapping m = iterator.next();
            if (m.htmlElementTagName() == null) {
                continue;
            }

            if (m.htmlElementTagName().equalsIgnoreCase(tagName)) {
                mappingsList.add(m);
            }
        }

        if (mappingsList.size() == 0) {
            return null;
        }

        HtmlElementMapping[] result = new HtmlElementMapping[mappingsList.size()];

        for (int i = 0; i < result.length; i++) {
            result[i] = mappingsList.get(i);
        }
        return result;
    }

    //Returns the number of mappings in collection
    public int count() {
        return mappings.size();
    }

}
