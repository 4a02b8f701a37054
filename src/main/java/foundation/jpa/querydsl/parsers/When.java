package foundation.jpa.querydsl.parsers;

/**
 * The keyword when: the lexer creates it for the text "when", and it opens one branch of a case
 * expression.
 */
public class When {
}
