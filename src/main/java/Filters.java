/*
 * Builds the filter list Play applies to each request from static settings and a feature flag,
 * read each time filters() is called. The two CSRF filters run only while the unified UI is off.
 * The UUID, gzip, X-Frame-Options and session-extension filters each depend on their own setting,
 * and the Firefox CORS, cache-control and security-header filters are always added. Only the gzip
 * filter comes in through injection; the rest are constructed here.
 */
import filters.CacheControlFilter;
import filters.ClassicCSRFProtectionFilter;
import filters.FirefoxCorsBugFilter;
import filters.SecurityHeaderFilter;
import filters.SetUUIDFilter;
import filters.UpdatePlaySessionExpirationFilter;
import filters.XFrameOptionsFilter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import play.api.mvc.EssentialFilter;
import play.filters.csrf.CSRFFilter;
import play.filters.gzip.GzipFilter;
import play.http.HttpFilters;

import services.ConfigService;
import services.Features;

/**
 * List of filters to apply to every request
 */
public class Filters implements HttpFilters {

    /**
     * Supplied by injection and added only while the gzip-disabling feature flag is off.
     */
    private final GzipFilter gzip;

    @Inject
    public Filters(GzipFilter gzip) {
        this.gzip = gzip;
    }

    public EssentialFilter[] filters() {
        final List<EssentialFilter> essentialFilters = new ArrayList<>();
        if (!ConfigService.enableUnifiedUI) {
            essentialFilters.add(new CSRFFilter());
            essentialFilters.add(new ClassicCSRFProtectionFilter());
        }
        essentialFilters.add(new FirefoxCorsBugFilter());
        if (ConfigService.responseContainsUUIDHeader) {
            essentialFilters.add(new SetUUIDFilter());
        }
        essentialFilters.add(new CacheControlFilter());
        essentialFilters.add(new SecurityHeaderFilter());
        if (!Features.get(Features.flags.disableGzipResponses)) {
            essentialFilters.add(gzip);
        }
        if (ConfigService.enableXframeOptionsHeader) {
            essentialFilters.add(new XFrameOptionsFilter());
        }
        if (ConfigService.enableActivityExtendsSession) {
            essentialFilters.add(new UpdatePlaySessionExpirationFilter());
        }
        // The array keeps the order of the add calls above, so moving an add changes where that
        // filter sits in the chain.
        return essentialFilters.toArray(new EssentialFilter[essentialFilters.size()]);
    }
}
