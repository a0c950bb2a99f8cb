/*
 * Binds a query-string parameter written as MM/dd/yy to a Date held in the binder instance itself,
 * and writes it back in the same pattern.
 */
package binders;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;

import play.libs.F;
import play.mvc.QueryStringBindable;

public class DateParameter implements QueryStringBindable<DateParameter>{

    private SimpleDateFormat formatter = new SimpleDateFormat("MM/dd/yy");
    private Date value;

    @Override
    public F.Option<DateParameter> bind(String key, Map<String, String[]> data) {
        if (data.containsKey(key)) {
            // When the key repeats, only the first value is used; e.g. 03/15/24 parses to 15
            // March, with the century picked by SimpleDateFormat's two-digit-year rule.
            final String date = data.get(key)[0];
            try {
                value = formatter.parse(date);
            } catch (ParseException e) {
                // Unparseable text throws instead of returning None, so a bad date is an error
                // rather than an absent parameter.
                throw new IllegalArgumentException(e);
            }
            // Returns this same instance, now holding the parsed value.
            return F.Option.Some(this);
        }
        return F.Option.None();
    }

    public Date getValue() {
        return value;
    }

    @Override
    public String javascriptUnbind() {
        return null;
    }

    @Override
    public String unbind(String key) {
        // Uses the same pattern as bind, so a bound value comes back as key=MM/dd/yy.
        return key + "=" + formatter.format(this.value);
    }
}
