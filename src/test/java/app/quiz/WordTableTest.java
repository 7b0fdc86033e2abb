/*
 * Plain JUnit checks of WordTable's two constructors over category numbers 0 to 14 and -1. Every
 * row's Tamil answer must be among its three options, and a category without a set of its own
 * falls back to a default set for each constructor.
 */
package app.quiz;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class WordTableTest {
    /**
     * One past the highest category that either constructor gives a set of its own (7 and 13).
     */
    private static final int OUT_OF_RANGE = 14;

    @Test
    public void everyRowOffersItsTamilWordAsAnOption() {
        List<WordTable> tables = new ArrayList<>();
        for (int k = 0; k <= OUT_OF_RANGE; k++) {
            tables.add(new WordTable(k));
            // The null marker picks the second constructor.
            tables.add(new WordTable(k, null));
        }
        tables.add(new WordTable(-1));
        tables.add(new WordTable(-1, null));
        for (WordTable table : tables) {
            for (int i = 0; i < 10; i++) {
                String answer = table.getTamilWord(i);
                // The answer must be one of the three forms offered for that row.
                assertTrue("category " + table.category + " row " + i + ": " + answer,
                        List.of(table.getFormOne(i), table.getFormTwo(i), table.getFormThree(i))
                                .contains(answer));
            }
        }
    }

    @Test
    public void unlistedCategoriesFallBackToFruitsOrBirds() {
        for (int k : new int[]{0, 8, 9, 13, OUT_OF_RANGE, -1}) {
            // First constructor: 0 and anything outside 1..7 give the set whose first prompt is
            // Banana ?.
            assertEquals("Banana ?", new WordTable(k).getEnglishWord(0));
        }
        for (int k : new int[]{0, 1, 7, 8, OUT_OF_RANGE, -1}) {
            // Second constructor: anything outside 9..13 gives the Bird ? set.
            assertEquals("Bird ?", new WordTable(k, null).getEnglishWord(0));
        }
        // 1..7 and 9..13 each have a set of their own, unlike the two fallbacks and each other.
        HashSet<String> sets = new HashSet<>(List.of("Banana ?", "Bird ?"));
        for (int k = 1; k <= 7; k++) {
            sets.add(new WordTable(k).getEnglishWord(0));
        }
        for (int k = 9; k <= 13; k++) {
            sets.add(new WordTable(k, null).getEnglishWord(0));
        }
        // 2 fallbacks + 7 + 5 own sets = 14, so no two first prompts coincide.
        assertEquals(14, sets.size());
    }
}
