package com.github.ralmelia.spider.merge;

import org.json.JSONObject;

/** A playback answer, held as its JSON object: the address and the headers to play it with. */
public class JsonResult extends JSONObject {
}
