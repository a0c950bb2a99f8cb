/*
 * Counts the organization's developers, and how many have at least one app, by paging through the
 * developers API, and returns both counts as JSON. developerCounts calls fetchAndCount repeatedly
 * until a page comes back shorter than BATCH_SIZE. One CountHolder is mutated across all pages and
 * carries the running totals and the start key for the next request. Each later page repeats the
 * previous page's last developer, so both counts skip that entry.
 */
package controllers;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;

import play.libs.F;
import play.libs.Json;
import play.mvc.Result;
import play.mvc.Results;

import services.ConfigService;

import utils.EncodedUrlBuilder;

public class Developers extends SessionController {

    /**
     * The page size. A page with exactly this many entries is taken to mean more may follow.
     */
    private static final Integer BATCH_SIZE = ConfigService.maxBatchSize;

    public static F.Promise<Result> developerCounts() {
        CountHolder countHolder = new CountHolder();
        return developerCounts(countHolder).map(new F.Function<CountHolder, Result>() {
            public Result apply(CountHolder countHolder) throws Throwable {
                ObjectNode counts = Json.newObject();
                counts.put("developers", countHolder.getDevelopers());
                counts.put("developersWithApps", countHolder.getDevelopersWithApps());
                return Results.ok(counts);
            }
        });
    }

    /**
     * Recurses while fetchAndCount leaves a lastKey set. Each step waits on the previous page, so
     * pages are fetched one at a time.
     */
    private static F.Promise<CountHolder> developerCounts(final CountHolder countHolder) {
        return fetchAndCount(countHolder).flatMap(new F.Function<CountHolder, F.Promise<CountHolder>>() {
            public F.Promise<CountHolder> apply(CountHolder countHolder) {
                return countHolder.getLastKey() == null ? F.Promise.pure(countHolder) : developerCounts(countHolder);
            }
        });
    }

    private static F.Promise<CountHolder> fetchAndCount(final CountHolder countHolder) {
        EncodedUrlBuilder devs = getOrgResourceUrlBuilder()
                .addPathComponent("developers")
                .addQueryParameter("count", BATCH_SIZE.toString())
                .addQueryParameter("expand", Boolean.TRUE.toString());
        if (countHolder.getLastKey() != null) {
            devs.addQueryParameter("startKey", countHolder.getLastKey());
        }
        return getJson(devs).flatMap(new F.Function<JsonNode, F.Promise<CountHolder>>() {
            public F.Promise<CountHolder> apply(JsonNode devs) {
                JsonNode developers = devs.path("developer");
                countHolder.setDevelopers(countHolder.getDevelopers() + developers.size());
                // a page fetched from a start key begins with the last developer of the previous page
                if (countHolder.getLastKey() != null) {
                    countHolder.setDevelopers(countHolder.getDevelopers() - 1);
                }
                // Skips the overlapping first entry here too. For example, with BATCH_SIZE 100 and
                // 250 developers, the pages hold 100, 100 and 52 entries and add 100, 99 and 51,
                // for a total of 250.
                countHolder.setDevelopersWithApps(countHolder.getDevelopersWithApps() + developersWithApps(developers, countHolder.getLastKey() != null));

                if (developers.size() == BATCH_SIZE) {
                    // The last developerId becomes the startKey for the next page.
                    String lastKey = developers.get(developers.size() - 1).path("developerId").asText();
                    countHolder.setLastKey(lastKey);
                } else {
                    countHolder.setLastKey(null);
                }
                return F.Promise.pure(countHolder);
            }
        });
    }

    /**
     * Counts entries whose apps array is non-empty. A missing apps field gives a missing node of
     * size 0, so that developer is not counted. ignoreFirst skips only the first element.
     */
    public static int developersWithApps(JsonNode developers, boolean ignoreFirst) {
        int developersWithApps = 0;
        boolean firstSeen = false;
        for (JsonNode dev : developers) {
            if (!firstSeen && ignoreFirst) {
                firstSeen = true;
                continue;
            }
            if (dev.path("apps").size() > 0) {
                developersWithApps++;
            }
        }
        return developersWithApps;
    }

    /**
     * A mutable accumulator passed through every page of the recursion, starting at zero counts
     * and no key.
     */
    private static class CountHolder {
        private int developers;

        private int developersWithApps;

        private String lastKey;

        private CountHolder() {
            setDevelopers(0);
            setDevelopersWithApps(0);
            setLastKey(null);
        }

        public int getDevelopers() {
            return developers;
        }

        public void setDevelopers(int developers) {
            this.developers = developers;
        }

        public int getDevelopersWithApps() {
            return developersWithApps;
        }

        public void setDevelopersWithApps(int developersWithApps) {
            this.developersWithApps = developersWithApps;
        }

        public String getLastKey() {
            return lastKey;
        }

        public void setLastKey(String lastKey) {
            this.lastKey = lastKey;
        }
    }

}
