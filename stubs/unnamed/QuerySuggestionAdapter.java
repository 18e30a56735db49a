// Stand-in for AppCompat's SuggestionsAdapter (not served): the search suggestions of a SearchView.
package unnamed;

public class QuerySuggestionAdapter extends SuggestionSource {
}
