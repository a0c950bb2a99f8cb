package controllers;

import play.mvc.Result;

public class Application extends SessionController {

    public static Result index() {
        String url = "/platform";
        return redirect(url);
    }

    public static Result redirectUntrailed(String path) {
        // Sends a 301 to the path with a leading slash, e.g. "apis" -> "/apis".
        return movedPermanently("/" + path);
    }

}
