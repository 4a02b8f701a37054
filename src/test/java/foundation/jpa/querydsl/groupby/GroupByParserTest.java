/*
 * Checks that the group-by parser, built over the person query root, turns comma-separated paths
 * into Querydsl expressions in input order. It also checks that empty text gives an empty array.
 * Malformed text fails with UnexpectedInputException, and an unknown property name fails with
 * IllegalArgumentException.
 */
package foundation.jpa.querydsl.groupby;

import static foundation.jpa.querydsl.QPerson.person;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.querydsl.core.types.Expression;

import foundation.rpg.parser.UnexpectedInputException;

import org.junit.jupiter.api.Test;

class GroupByParserTest {

    /**
     * A new parser is built for each call, so no state carries over between cases.
     */
    private Expression<?>[] parse(String text) throws Exception {
        return new GroupByParser(new GroupByFactory(person)).parse(text);
    }

    @Test
    void parsesPathsInOrder() throws Exception {
        assertArrayEquals(new Expression<?>[] {person.name, person.address.city}, parse("name, address.city"));
    }

    @Test
    void parsesEmptyTextToEmptyArray() throws Exception {
        assertEquals(0, parse("").length);
    }

    @Test
    void rejectsBadInput() {
        // A trailing empty item after the comma is a grammar error, not an empty element.
        assertThrows(UnexpectedInputException.class, () -> parse("name,,"));
        assertThrows(UnexpectedInputException.class, () -> parse("name#"));
        assertThrows(IllegalArgumentException.class, () -> parse("nickname"));
    }
}
