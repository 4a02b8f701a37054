/*
 * Checks that the select-list parser, built from SelectRules over person, reads plain paths,
 * arithmetic with an alias, aggregate calls and a simple case expression. The results come back in
 * input order as an expression array. Bad input splits two ways: an unknown property raises
 * IllegalArgumentException, and an incomplete construct raises UnexpectedInputException.
 */
package foundation.jpa.querydsl.parsers.expressions;

import static foundation.jpa.querydsl.QPerson.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class ExpressionsParserTest {

    private Expression<?>[] parse(String text) throws Exception {
        return new ExpressionsParser(new SelectRules(person)).parse(text);
    }

    @Test
    void parsesSelectList() throws Exception {
        Expression<?>[] expected = {
            person.name,
            person.age.multiply(2).as("doubled"),
            person.id.count(),
            person.age.when(18).then("adult").otherwise("other")
        };
        Expression<?>[] parsed = parse("name, age * 2 as doubled, count(id), case age when 18 then 'adult' else 'other'");
        // Both arrays are compared as printed text, so numeric literal types such as 2 against 2L
        // are not checked.
        assertEquals(Arrays.toString(expected), Arrays.toString(parsed));
    }

    @Test
    void parsesAggregatesAfterOperators() throws Exception {
        Expression<?>[] expected = {
            person.age.sum().mod(2),
            person.age.avg(),
            person.age.min().add(person.age.max())
        };
        // sum(age) % 2 must give sum().mod(2), so a function call binds tighter than %; min(age) +
        // max(age) adds two aggregates.
        Expression<?>[] parsed = parse("sum(age) % 2, avg(age), min(age) + max(age)");
        assertEquals(Arrays.toString(expected), Arrays.toString(parsed));
    }

    @Test
    void rejectsBadInput() {
        assertThrows(IllegalArgumentException.class, () -> parse("name, nickname"));
        // "as" with no alias name after it leaves the parse at end of input, so this is a grammar
        // error.
        assertThrows(UnexpectedInputException.class, () -> parse("name as"));
    }
}
