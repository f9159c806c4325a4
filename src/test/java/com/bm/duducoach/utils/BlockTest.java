/*
 * Plain JUnit checks of Block's static helpers, with no Android runtime: accepted and rejected
 * inputs for the phone, ID, plate and amount checks, the minute-to-text formats, and today's date
 * compared with date-times.
 */
package com.bm.duducoach.utils;

import static org.junit.Assert.*;

import org.junit.Test;

import java.time.LocalDate;

/** Block's input checks and text formats, which the sign-up, withdrawal, order and trip screens rest on. */
public class BlockTest {

    @Test
    public void inputChecks() {
        assertTrue(Block.isPhone("13800000001"));
        // A leading 12 is refused, and null gives false rather than throwing.
        assertFalse(Block.isPhone("12800000001"));
        assertFalse(Block.isPhone(null));

        assertTrue(Block.isIdentity("310101199001011234"));
        assertTrue(Block.isIdentity("31010119900101123X"));
        assertTrue(Block.isIdentity("31010119900101123x"));
        // 15-digit IDs pass; 17 characters fail, and X counts only in last place.
        assertTrue(Block.isIdentity("310101900101123"));
        assertFalse(Block.isIdentity("31010119900101123"));
        assertFalse(Block.isIdentity("3101011990010112X4"));

        // A plate is a Chinese character, a letter of either case and five letters or digits.
        assertTrue(Block.isCarNum("沪A12345"));
        assertTrue(Block.isCarNum("粤b1234C"));
        assertFalse(Block.isCarNum("AA12345"));
        assertFalse(Block.isCarNum("沪112345"));
        assertFalse(Block.isCarNum("沪A1234"));

        assertTrue(Block.isMoney("500"));
        assertFalse(Block.isMoney("500.555"));
        assertFalse(Block.isMoney("0"));
    }

    @Test
    public void formats() {
        // The input is minutes as text; an empty string counts as 0.
        assertEquals("1小时30分钟", Block.formatHourAndMinute("90"));
        assertEquals("2小时", Block.formatHourAndMinute("120"));
        assertEquals("45分钟", Block.formatHourAndMinute("45"));
        assertEquals("0分钟", Block.formatHourAndMinute(""));
        assertEquals("05", Block.format2BitInt(5));
    }

    @Test
    public void sameDayAsToday() {
        // the clock read around the call: the day may turn meanwhile
        LocalDate before = LocalDate.now();
        String today = Block.getCurrentDate();
        LocalDate day = LocalDate.parse(today);
        assertTrue(today, day.equals(before) || day.equals(LocalDate.now()));
        // compare2date is true for the same day, false a day later or a year before.
        assertTrue(Block.compare2date(today, today + " 23:59"));
        assertFalse(Block.compare2date(today, day.plusDays(1) + " 00:00"));
        assertFalse(Block.compare2date(today, day.minusYears(1) + " 10:00"));
    }
}
