/*
 * Checks that the group parser turns comma-separated text into Querydsl expressions on the person
 * path, in input order, and that it rejects unknown properties and malformed separators.
 */
package foundation.jpa.querydsl.group;

import static foundation.jpa.querydsl.QPerson.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class GroupParserTest {

    /**
     * A fresh parser and factory are built on each call, so no state carries over between tests.
     */
    private Expression<?>[] parse(String text) throws Exception {
        return new GroupParser(new GroupFactory(person)).parse(text);
    }

    @Test
    void parsesExpressionsInOrder() throws Exception {
        Expression<?>[] expected = {person.name, person.age.add(1), person.address.city};
        // The arrays are compared as rendered text, so the check passes when both print the same
        // expressions in the same order.
        assertEquals(Arrays.toString(expected), Arrays.toString(parse("name, age + 1, address.city")));
    }

    @Test
    void tellsGreaterFromGreaterOrEqual() throws Exception {
        Expression<?>[] expected = {person.age.gt(1), person.age.goe(1)};
        // Each comparison is wrapped in parentheses, and the test expects ">" to map to gt and
        // ">=" to goe.
        assertEquals(Arrays.toString(expected), Arrays.toString(parse("(age > 1), (age >= 1)")));
    }

    @Test
    void rejectsBadInput() {
        // An unknown property fails with IllegalArgumentException, while the syntax errors below
        // fail with UnexpectedInputException.
        assertThrows(IllegalArgumentException.class, () -> parse("nickname"));
        assertThrows(UnexpectedInputException.class, () -> parse("name#"));
        assertThrows(UnexpectedInputException.class, () -> parse("name,,"));
    }
}
