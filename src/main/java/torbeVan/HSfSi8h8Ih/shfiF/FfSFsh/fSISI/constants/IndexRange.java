/*
 * Mutable holder pairing a start index with an end index.
 */
package torbeVan.HSfSi8h8Ih.shfiF.FfSFsh.fSISI.constants;

public class IndexRange {
    public int startIndex;
    public int endIndex;
}
