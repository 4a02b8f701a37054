/*
 * Checks that the order-by parser, built from OrderRules over person, turns comma-separated items
 * into OrderSpecifier objects. Each item takes an optional direction and an optional nulls clause.
 * Unknown properties and repeated directions must be rejected.
 */
package foundation.jpa.querydsl.parsers.order;

import static foundation.jpa.querydsl.QPerson.person;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.querydsl.core.types.OrderSpecifier;

import foundation.jpa.querydsl.parsers.OrderRules;
import foundation.rpg.parser.UnexpectedInputException;

import org.junit.jupiter.api.Test;

class OrderSpecifierParserTest {

    private OrderSpecifier<?>[] parse(String text) throws Exception {
        return new OrderSpecifierParser(new OrderRules(person)).parse(text);
    }

    @Test
    void parsesDirectionsAndNullHandling() throws Exception {
        // The third item has no direction and must still come out as asc().nullsFirst(), so
        // ascending is the default; arithmetic such as age * 2 is allowed before the direction.
        assertArrayEquals(new OrderSpecifier<?>[] {
                person.name.asc(),
                person.age.multiply(2L).desc().nullsLast(),
                person.address.city.asc().nullsFirst()
        }, parse("name asc, age * 2 desc nulls last, address.city nulls first"));
    }

    @Test
    void rejectsBadInput() {
        assertThrows(IllegalArgumentException.class, () -> parse("nickname asc"));
        // Only one direction may follow an expression, so a second one is a grammar error.
        assertThrows(UnexpectedInputException.class, () -> parse("name asc desc"));
    }
}
