/*
 * Checks that the predicate parser, built from QueryRules over person, handles the full filter
 * grammar. This covers like, null tests, in-lists, case expressions, function and method calls,
 * and aggregates under arithmetic. It also covers boolean literals, not, and string escapes, with
 * and/or precedence. Each result is compared as printed Querydsl text against a hand-built
 * predicate.
 */
package foundation.jpa.querydsl.parsers.predicate;

import static foundation.jpa.querydsl.QPerson.person;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.Expressions;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.parser.UnexpectedInputException;

import org.junit.jupiter.api.Test;

class PredicateParserTest {

    private Predicate parse(String text) throws Exception {
        return new PredicateParser(new QueryRules(person)).parse(text);
    }

    @Test
    void parsesEachConstruct() throws Exception {
        // The expected tree encodes precedence. "and" binds tighter than "or", and the ors chain
        // left to right over everything before them. * / % bind tighter than + and -, so min / max
        // % 2 becomes divide then mod. Parentheses after "not" negate the whole or-group.
        Predicate expected = person.name.like("A%")
                .and(person.address.city.isNull())
                .and(person.id.in(Expressions.constant(1L), Expressions.constant(2L)))
                .and(person.id.when(1L).then("a").when(2L).then("c").otherwise("b")
                        .eq(Expressions.stringTemplate("lower({0})", person.name)))
                .and(person.name.startsWith("B").eq(true))
                .or(person.id.count().add(person.age.sum().multiply(person.age.avg()))
                        .subtract(person.age.min().divide(person.age.max()).mod(2)).gt(Expressions.constant(1.5))
                        .and(person.age.negate().loe(3)))
                .or(person.age.goe(3).or(person.id.ne(4L)).not())
                .or(person.age.lt(5).and(Expressions.TRUE.eq(false)));
        // A case expression in parentheses can be compared with a function call such as
        // lower(name).
        assertEquals(expected.toString(), parse("name ~ 'A%' and address.city is null and id in (1, 2)"
                + " and (case id when 1 then 'a' when 2 then 'c' else 'b') = lower(name)"
                + " and name.startsWith('B') = true"
                + " or count(id) + sum(age) * avg(age) - min(age) / max(age) % 2 > 1.5 and -age <= 3"
                + " or not (age >= 3 or id != 4) or age < 5 and true = false").toString());
    }

    @Test
    void parsesNegatedTests() throws Exception {
        // "not null" without "is" must map to isNotNull, and "not in" to notIn.
        assertEquals(person.name.isNotNull().and(person.id.notIn(Expressions.constant(1L), Expressions.constant(2L))).toString(),
                parse("name not null and id not in (1, 2)").toString());
    }

    @Test
    void readsStringEscapes() throws Exception {
        // Inside single quotes, \n, \t and \r become control characters, \\ becomes a backslash
        // and \' becomes a quote.
        assertEquals(person.name.eq("a\nb\tc\rd\\e'f").toString(), parse("name = 'a\\nb\\tc\\rd\\\\e\\'f'").toString());
    }

    @Test
    void rejectsBadInput() {
        assertThrows(IllegalArgumentException.class, () -> parse("nickname = 'x'"));
        assertThrows(UnexpectedInputException.class, () -> parse("age # 1"));
        // Comparisons do not chain, so a second > after a complete comparison is a grammar error.
        assertThrows(UnexpectedInputException.class, () -> parse("age > 1 > 2"));
        // A string with no closing quote runs into end of input and must fail there.
        assertThrows(UnexpectedInputException.class, () -> parse("name = 'abc"));
    }
}
