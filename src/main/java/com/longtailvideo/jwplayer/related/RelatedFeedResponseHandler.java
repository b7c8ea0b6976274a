/*
 * Turns Volley results for one RelatedController into related items or error reports. A handler
 * built with type 0 parses an XML string with RelatedFeedParser and stores the items as
 * {"feed_data": [...]}. Any other type reads the JSON response's playlist array through the feed
 * serializer. Both parsing paths set the controller's feedData and then call onFeedParsed. The
 * same class acts as the error listener and maps network failures to error codes.
 */
package com.longtailvideo.jwplayer.related;

import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.jwplayer.api.json.serializers.FeedSerializer;
import com.jwplayer.api.json.serializers.FeedSerializerFactory;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.longtailvideo.jwplayer.bridge.events.errors.ErrorReporter;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public final class RelatedFeedResponseHandler implements Response.Listener, Response.ErrorListener {

    public final RelatedContext requestContext;
    /**
     * 0 means XML text, and any other value is handled as JSON in onResponse; type 2 is the
     * instance registered as the error listener.
     */
    public final int responseType;

    public RelatedFeedResponseHandler(RelatedContext requestContext, int responseType) {
        this.responseType = responseType;
        this.requestContext = requestContext;
    }

    @Override
    public void onResponse(final Object response) {
        switch (responseType) {
            case 0:
                final String responseString = (String) response;
                final RelatedController controller = requestContext.controller;
                final ErrorReporter errorReporter = requestContext.errorReporter;
                try {
                    // A null or empty body is reported as an empty playlist (302602) rather than
                    // being parsed.
                    if (responseString != null && !responseString.isEmpty()) {
                        final ArrayList<PlaylistItem> items;
                        SAXParser sp = SAXParserFactory.newInstance().newSAXParser();

                        XMLReader xr = sp.getXMLReader();
                        // External entities are never loaded from the feed
                        xr.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                        RelatedFeedParser relatedFeedParser = new RelatedFeedParser();
                        xr.setContentHandler(relatedFeedParser);

                        InputSource inputSource = new InputSource(new StringReader(responseString));
                        inputSource.setEncoding("UTF-8");
                        xr.parse(inputSource);
                        // The parser fills its items list while parse runs, so the list is read
                        // only after parse returns.
                        items = relatedFeedParser.items;
                        final FeedSerializer serializer = FeedSerializerFactory.create();

                        try {
                            JSONObject feedObject = new JSONObject();
                            JSONArray feedDataArray = serializer.serializeList(items);
                            feedObject.put("feed_data", feedDataArray);
                            // feedData is set before onFeedParsed is called so that payloads built
                            // during that call include it.
                            controller.feedData = feedObject;
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        controller.onFeedParsed(items);
                    } else {
                        errorReporter.reportError("Error code: 302602 Related playlist returned is empty", 302602);
                    }
                } catch (ParserConfigurationException | SAXException | IOException e) {
                    // Any parser setup, SAX or IO failure is reported as 302601, and the
                    // controller is not called.
                    errorReporter.reportError("Error code: 302601 Related Feed XML Parsing Error", 302601);
                }
                break;
            default:
                final JSONObject jsonObjectResponse = (JSONObject) response;
                if (jsonObjectResponse != null) {
                    final RelatedController jsonController = requestContext.controller;
                    // The raw response is kept as feedData even if the playlist array turns out to
                    // be missing.
                    jsonController.feedData = jsonObjectResponse;
                    FeedSerializer feedParser = FeedSerializerFactory.create();
                    try {
                        JSONArray playlist = jsonObjectResponse.getJSONArray("playlist");
                        final ArrayList<PlaylistItem> items = feedParser.parseList(playlist);
                        jsonController.onFeedParsed(items);
                    } catch (JSONException e) {
                        // A missing or malformed playlist array gives 302611; a null response is
                        // ignored without any report.
                        requestContext.errorReporter.reportError("Error code: 302611 Related Feed JSON Parsing Error", 302611);
                    }
                }
                break;
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // A runtime cause with a Bad URL message is reported only as 302003, and the network
        // checks below are skipped.
        if (error.getCause() instanceof RuntimeException && error.getMessage() != null &&
                error.getMessage().contains("Bad URL")) {
            requestContext.errorReporter.reportError("Error code: 302003 Related malformed URL", 302003);
        } else {
            if (error.networkResponse != null) {
                // Status ranges map to codes: 404 gives 302400 and 503 gives 302599.
                if (error.networkResponse.statusCode >= 400 && error.networkResponse.statusCode <= 499) {
                    requestContext.errorReporter.reportError("Error code: 302400 Related Feed NetworkError", 302400);
                }
                if (error.networkResponse.statusCode >= 500 && error.networkResponse.statusCode <= 599) {
                    requestContext.errorReporter.reportError("Error code: 302599 Related Feed NetworkError", 302599);
                }
            }

            // A timeout has no network response, so it is reported here as 302001; other failures
            // without a response report nothing.
            if (error instanceof TimeoutError) {
                requestContext.errorReporter.reportError("Error code: 302001 Related Feed NetworkError", 302001);
            }
        }
    }
}
