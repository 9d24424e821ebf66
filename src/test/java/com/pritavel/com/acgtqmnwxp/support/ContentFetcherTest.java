package com.pritavel.com.acgtqmnwxp.support;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ContentFetcherTest {

    @Test
    public void sensitiveWordFoundWholeOrInsideTextButNotAsAPart() {
        assertTrue(ContentFetcher.containsSensitiveWord("赌博"));
        assertTrue(ContentFetcher.containsSensitiveWord("周末去赌博了"));
        assertFalse(ContentFetcher.containsSensitiveWord("赌"));
        assertFalse(ContentFetcher.containsSensitiveWord(""));
    }
}
