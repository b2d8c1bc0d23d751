/*
 * Returns the text between the first literal start tag and the first literal end tag of a stored
 * XML string, with CDATA markers removed.
 */
package com.galvevik.mpossdk.util;

import java.io.Serializable;
import java.util.regex.Pattern;

public class XmlParser implements Serializable {

    private static final long serialVersionUID = 3776089751509487209L;
    private String xmlData = null;

    private XmlParser() {
    }

    public static XmlParser newInstance(String xmlData) {
        XmlParser parser = new XmlParser();
        parser.xmlData = xmlData;
        return parser;
    }

    public String getData(String tag) {

        String strStartTag = "<" + tag + ">";
        String strEndTag = "</" + tag + ">";

        int iStart = xmlData.indexOf(strStartTag);
        int iEnd = xmlData.indexOf(strEndTag);

        if (iStart != -1 && iEnd != -1) {

            int iStartPosition = iStart + strStartTag.length();
            // This equals iEnd. For example, "<a><![CDATA[x]]></a>" with tag "a" gives
            // substring(3, 16), which becomes "x" once both markers are removed.
            int iEndPosition = iStartPosition + iEnd - iStart - strStartTag.length();

            return xmlData.substring(iStartPosition, iEndPosition).replaceAll(Pattern.quote("<![CDATA["), "")
                    .replaceAll(Pattern.quote("]]>"), "");
        } else {
            // A missing start or end tag gives ""; tags carrying attributes never match the
            // literal start tag.
            return "";
        }
    }
}
