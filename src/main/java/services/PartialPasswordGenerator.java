package services;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.stream.Collectors;

import org.apache.commons.lang3.RandomStringUtils;
import org.apache.commons.lang3.StringUtils;

public class PartialPasswordGenerator {
	
	private static final SecureRandom SECURE_RANDOM = new SecureRandom();
	
	public static final char[] LOWERCASE_CHARS = "abcdefghijklmnopqrstuvwxyz".toCharArray();
	public static final char[] UPPERCASE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();
	public static final char[] SPECIAL_CHARS = "!@#$%^&*()".toCharArray();
	
	/**
	 * Builds a shuffled partial password of underscores and random characters.
	 * @param minUnderscores - number of underscores
	 * @param minSpecial - min number of special characters
	 * @param minLowercase - min number of lowercase characters
	 * @param minUppercase - min number of uppercase characters
	 * @return the shuffled partial password
	 */
	public static String generatePartialPassword(int minUnderscores, int minSpecial, int minLowercase, int minUppercase) {
		// The length is the sum of the four counts, and the underscore count is exact. For
		// example, (2, 1, 3, 1) gives 7 characters.
		StringBuilder sb = new StringBuilder();
		sb.append(StringUtils.repeat("_", minUnderscores));
		// Characters are drawn only from the given array, indices 0 to length, using
		// SECURE_RANDOM. A count of zero appends nothing.
		sb.append(RandomStringUtils.random(minLowercase, 0, LOWERCASE_CHARS.length, false, false, LOWERCASE_CHARS, SECURE_RANDOM));
		sb.append(RandomStringUtils.random(minUppercase, 0, UPPERCASE_CHARS.length, false, false, UPPERCASE_CHARS, SECURE_RANDOM));
		sb.append(RandomStringUtils.random(minSpecial, 0, SPECIAL_CHARS.length, false, false, SPECIAL_CHARS, SECURE_RANDOM));
		// shuffle char by char
		String s = sb.toString();
		ArrayList<Character> arrayList = new ArrayList<>(Arrays.asList(s.chars().mapToObj(c -> (char) c).toArray(Character[]::new)));
		// Shuffling spreads the underscores and character classes so they do not sit in fixed
		// positions.
		Collections.shuffle(arrayList, SECURE_RANDOM);
		return arrayList.stream().map(e -> e.toString()).collect(Collectors.joining());
	}
}
