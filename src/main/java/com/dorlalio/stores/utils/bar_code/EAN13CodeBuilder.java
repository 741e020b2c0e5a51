package com.dorlalio.stores.utils.bar_code;

/**
 * Turns an EAN-13 number into the text an EAN-13 bar code font draws: the first digit, the left
 * six digits in the letter sets A ('A'..'J') and B ('K'..'T') chosen by the first digit, the centre
 * guard '*', the right six digits in set C ('a'..'j') and the end guard '+'.
 * Takes the 12 digits (the check digit is worked out) or all 13 (the check digit must be right).
 */
public class EAN13CodeBuilder {

    /** Which left digits use set B, by the first digit. */
    private static final String[] PARITY = {
            "AAAAAA", "AABABB", "AABBAB", "AABBBA", "ABAABB",
            "ABBAAB", "ABBBAA", "ABABAB", "ABABBA", "ABBABA"
    };

    private final String code;

    public EAN13CodeBuilder(String number) {
        if (number == null || !number.matches("\\d{12,13}")) {
            throw new IllegalArgumentException("EAN-13 takes 12 or 13 digits: " + number);
        }
        int check = checkDigit(number.substring(0, 12));
        if (number.length() == 13 && number.charAt(12) - '0' != check) {
            throw new IllegalArgumentException("Wrong EAN-13 check digit: " + number);
        }
        String digits = number.substring(0, 12) + check;
        String parity = PARITY[digits.charAt(0) - '0'];
        StringBuilder sb = new StringBuilder().append(digits.charAt(0));
        for (int i = 1; i <= 6; i++) {
            int d = digits.charAt(i) - '0';
            sb.append((char) ((parity.charAt(i - 1) == 'A' ? 'A' : 'K') + d));
        }
        sb.append('*');
        for (int i = 7; i <= 12; i++) {
            sb.append((char) ('a' + digits.charAt(i) - '0'));
        }
        this.code = sb.append('+').toString();
    }

    /** Odd positions weigh 1 and even ones 3; the check digit brings the sum to a multiple of 10. */
    private static int checkDigit(String twelve) {
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (twelve.charAt(i) - '0') * (i % 2 == 0 ? 1 : 3);
        }
        return (10 - sum % 10) % 10;
    }

    public String getCode() {
        return code;
    }
}
