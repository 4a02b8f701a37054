/*
 * Checks the older where-clause predicate parser, built from QueryFactory over person. It covers
 * equality and ordering comparisons, arithmetic with unary minus, like, null tests, in and not-in
 * lists, not, and chained string method calls. Results are compared as printed text against
 * hand-built Querydsl predicates.
 */
package foundation.jpa.querydsl.where;

import static foundation.jpa.querydsl.QPerson.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;

import foundation.rpg.parser.UnexpectedInputException;

import org.junit.jupiter.api.Test;

class PredicateParserTest {

    private Predicate parse(String text) throws Exception {
        return new PredicateParser(new QueryFactory(person)).parse(text);
    }

    @Test
    void parsesEachOperatorFamily() throws Exception {
        // Unary minus applies to age before * 2. A literal on the left of / becomes
        // asNumber(4L).divide(age). The parenthesised or stays grouped, and the final "or not
        // (...)" wraps the whole and-chain before it.
        Predicate expected = person.name.eq("x").or(person.name.ne("y"))
            .and(person.age.gt(1))
            .and(person.age.loe(Expressions.constant(2.5)))
            .and(person.age.negate().multiply(2).add(person.id.mod(3L))
                .subtract(Expressions.asNumber(4L).divide(person.age)).goe(0L))
            .and(person.address.city.like("P%"))
            .and(person.name.isNull())
            .and(person.address.city.isNotNull())
            .and(person.age.in(1, 2))
            .and(person.id.notIn(3L, 4L))
            .or(person.age.lt(5).not());
        assertEquals(expected.toString(), parse("(name = 'x' or name != 'y') and age > 1 and age <= 2.5"
            + " and -age * 2 + id % 3 - 4 / age >= 0 and address.city ~ 'P%' and name is null"
            + " and address.city not null and age in (1, 2) and id not in (3, 4) or not (age < 5)").toString());
    }

    @Test
    void parsesMethodCallsAndDoubleMinus() throws Exception {
        // "- -age" must print as plain age, so two minus signs cancel instead of nesting
        // negations. Method calls chain left to right on a path.
        assertEquals(person.name.concat(person.address.city).lower().eq("ab")
                .and(person.name.substring(1).eq("b")).and(person.age.eq(1)).toString(),
            parse("name.concat(address.city).lower() = 'ab' and name.substring(1) = 'b' and - -age = 1").toString());
    }

    @Test
    void rejectsBadInput() {
        assertThrows(IllegalArgumentException.class, () -> parse("nickname = 'x'"));
        // # starts no token, so the failure comes from reading the input, not from the grammar.
        assertThrows(UnexpectedInputException.class, () -> parse("age = 1 # 2"));
        // A second = where an operand is expected is a grammar error.
        assertThrows(UnexpectedInputException.class, () -> parse("age = = 1"));
    }
}
