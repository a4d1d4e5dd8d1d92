/*
 * Integer constants, each equal to the number in its name, declared out of numeric order. Being
 * interface fields, they are compile-time constants usable in switch labels, and any implementing
 * class sees them without qualification.
 */
package torbeVan.HSfSi8h8Ih.shfiF.FfSFsh.fSISI.sei;

public interface SeiConstants {
    /**
     * The explicit public modifier changes nothing, since interface fields are already public,
     * static and final.
     */
    public int CODE_0 = 0;
    public int CODE_3 = 3;
    public int CODE_2 = 2;
    public int CODE_10 = 10;
    public int CODE_14 = 14;
    public int CODE_20 = 20;
    public int CODE_22 = 22;
    public int CODE_38 = 38;
    public int CODE_34 = 34;
    public int CODE_44 = 44;
    public int CODE_42 = 42;
    public int CODE_7 = 7;
    public int CODE_4 = 4;
    public int CODE_43 = 43;
    public int CODE_32 = 32;
    public int CODE_1 = 1;
    public int CODE_8 = 8;
    public int CODE_9 = 9;
    public int CODE_6 = 6;
    public int CODE_5 = 5;
    public int CODE_13 = 13;
    public int CODE_49 = 49;
    public int CODE_15 = 15;
    public int CODE_16 = 16;
    public int CODE_29 = 29;
    public int CODE_12 = 12;
    public int CODE_18 = 18;
    public int CODE_33 = 33;
    public int CODE_30 = 30;
    public int CODE_28 = 28;
    public int CODE_25 = 25;
    /**
     * No constant has the value 40, 45, 46 or 47. Every other value from 0 to 55 appears once, for
     * 52 constants in all.
     */
    public int CODE_41 = 41;
    public int CODE_52 = 52;
    public int CODE_11 = 11;
    public int CODE_36 = 36;
    public int CODE_54 = 54;
    public int CODE_48 = 48;
    public int CODE_55 = 55;
    public int CODE_31 = 31;
    public int CODE_35 = 35;
    public int CODE_37 = 37;
    public int CODE_21 = 21;
    public int CODE_51 = 51;
    public int CODE_39 = 39;
    public int CODE_19 = 19;
    public int CODE_26 = 26;
    public int CODE_27 = 27;
    public int CODE_23 = 23;
    public int CODE_53 = 53;
    public int CODE_50 = 50;
    public int CODE_17 = 17;
    public int CODE_24 = 24;
}
