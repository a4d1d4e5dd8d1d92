package com.om.baseutils.text;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;

import org.junit.Test;

public class TextValidatorTest {

    @Test
    public void descriptionNeedsALetterOrDigit() {
        assertTrue(TextValidator.isValid("一只猫"));
        assertTrue(TextValidator.isValid("cat 2"));
        assertFalse(TextValidator.isValid("，。！？ "));
        assertFalse(TextValidator.isValid(null));
    }

    @Test
    public void phoneAndPauseTags() {
        assertTrue(TextValidator.isValidPhone("13812345678"));
        assertFalse(TextValidator.isValidPhone("12812345678"));
        Matcher m = TextValidator.findTimeTags("你好[3秒]世界[1.5秒]");
        assertTrue(m.find());
        assertEquals("3", m.group(1));
        assertTrue(m.find());
        assertEquals("1.5", m.group(1));
    }
}
