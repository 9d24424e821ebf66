/*
 * Checks the sensitive-word test and how quiz questions are built from the question data.
 */
package com.pritavel.com.acgtqmnwxp.support;

import com.pritavel.com.acgtqmnwxp.entity.GuessModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContentFetcherTest {

    @Test
    public void sensitiveWordFoundWholeOrInsideTextButNotAsAPart() {
        assertTrue(ContentFetcher.containsSensitiveWord("赌博"));
        assertTrue(ContentFetcher.containsSensitiveWord("周末去赌博了"));
        // A lone character of 赌博 is not reported, while the whole word is found even inside a
        // longer sentence.
        assertFalse(ContentFetcher.containsSensitiveWord("赌"));
        assertFalse(ContentFetcher.containsSensitiveWord(""));
    }

    @Test
    public void buildGuessesPutsTheAnswerAmongFourDistinctOptionsAtPos() {
        // A slice of items 200 to 299 is used. The first guess carries the answer of the slice's
        // first item.
        List<GuessModel> guesses = ContentFetcher.buildGuesses(ContentDao.getBrainsData().subList(200, 300), 3);
        assertEquals("答案 201", guesses.get(0).answer);
        for (GuessModel guess : guesses) {
            List<String> options = guess.mAddGuessModel.options;
            // A set of size 4 proves the four options are distinct. The next check shows the
            // answer sits at the stored position.
            assertEquals(4, new HashSet<>(options).size());
            assertEquals(guess.answer, options.get(guess.mAddGuessModel.pos));
        }
    }
}
