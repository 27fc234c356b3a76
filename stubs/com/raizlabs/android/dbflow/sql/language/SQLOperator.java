// Stand-in for the DBFlow library (not served by any registry here): only what this app calls.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A condition: appends its SQL with ? placeholders and adds the matching values to args. */
public interface SQLOperator {

    void appendConditionToQuery(StringBuilder query, List<String> args);
}
