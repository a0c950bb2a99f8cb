package controllers;

import play.mvc.Result;

public class Application extends SessionController {

    public static Result index() {
        return redirect("/platform");
    }

    public static Result redirectUntrailed(String path) {
        // Sends a 301 to the path with one leading slash, e.g. "apis" -> "/apis"; slashes the
        // path itself begins with are dropped, so "//apis" -> "/apis" stays on this site.
        return movedPermanently("/" + path.replaceFirst("^/+", ""));
    }

}
