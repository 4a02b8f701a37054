package foundation.jpa.querydsl.parsers;

/**
 * The keyword case: the lexer creates it for the text "case", and it opens a case expression.
 */
public class Case {
}
