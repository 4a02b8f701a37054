/*
 * Supplies the default behaviour for every state of the predicate parser: one visit method per
 * lexer token and one per grammar value, each passing its symbol to StateBase.error, with
 * whitespace as the single exception. A concrete state such as State1 overrides only the visits it
 * accepts and returns the next state, so any symbol not expected at that position is reported as
 * an error. The QueryFactory given at construction is exposed through getFactory, which State1
 * uses to pass the factory to each state it creates.
 */
package foundation.jpa.querydsl.where;

import com.querydsl.core.types.Expression;
import com.querydsl.core.types.Predicate;
import com.querydsl.core.types.dsl.BooleanExpression;

import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Null;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.common.symbols.WhiteSpace;
import foundation.rpg.parser.End;
import foundation.rpg.parser.StateBase;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.List;

public class State extends StateBase<Predicate> {

    /**
     * Shared along the chain of states, since State1 hands this same instance to every state it
     * builds.
     */
    private final QueryFactory factory;

    public State(QueryFactory factory) {
        this.factory = factory;
    }

    public QueryFactory getFactory() {
        return factory;
    }

    /* terminal symbol ::= "whitespace" */
    public State visitWhiteSpace(WhiteSpace symbol) {
        // Whitespace is accepted in any state that keeps this default and leaves the parse
        // position where it was, so spaces between tokens never reach the grammar.
        return this;
    }

    /* terminal symbol ::= "end" */
    public State visitEnd(End symbol) throws UnexpectedInputException {
        // End of input is an error in any state that keeps this default; for example, an empty or
        // whitespace-only predicate ends here from State1, which does not override visitEnd.
        return (State) error(symbol);
    }

    /* terminal symbol ::= "or" */
    public State visitOr(Or symbol) throws UnexpectedInputException {
        // The cast narrows error's result to State, the return type that every visit method here
        // shares.
        return (State) error(symbol);
    }

    /* terminal symbol ::= "and" */
    public State visitAnd(And symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "not" */
    public State visitNot(Not symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "(" */
    public State visitLPar(LPar symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= ")" */
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "=" */
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "!=" */
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "is" */
    public State visitIs(Is symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "null" */
    public State visitNull(Null symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "in" */
    public State visitIn(In symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "," */
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "~" */
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= ">" */
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "<" */
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= ">=" */
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "<=" */
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "+" */
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "-" */
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "*" */
    public State visitStar(Star symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "/" */
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "token" */
    public State visitToken(Token symbol) throws UnexpectedInputException {
        // Token is the generic type the lexer emits for '%', unlike the dedicated symbol classes
        // of the other operators.
        return (State) error(symbol);
    }

    /* terminal symbol ::= "double" */
    public State visitDouble(Double symbol) throws UnexpectedInputException {
        // Literals arrive already converted, since the lexer built this Double, and likewise the
        // Long and String below, from the token text.
        return (State) error(symbol);
    }

    /* terminal symbol ::= "long" */
    public State visitLong(Long symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "string" */
    public State visitString(String symbol) throws UnexpectedInputException {
        // The String carries the literal text exactly as the lexer built it, with no escape
        // translation applied.
        return (State) error(symbol);
    }

    /* terminal symbol ::= "identifier" */
    public State visitIdentifier(Identifier symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* terminal symbol ::= "." */
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* Predicate */
    public State visitPredicate(Predicate symbol) throws UnexpectedInputException {
        // From here on the visits receive values for grammar symbols rather than raw tokens, typed
        // as querydsl Predicate, BooleanExpression or Expression, plain Object, or lists of these.
        return (State) error(symbol);
    }

    /* LogicalOrBooleanExpression */
    public State visitLogicalOrBooleanExpression(BooleanExpression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* LogicalAndBooleanExpression */
    public State visitLogicalAndBooleanExpression(BooleanExpression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* RelationalBooleanExpression */
    public State visitRelationalBooleanExpression(BooleanExpression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* CommaSeparatedListOfObject */
    public State visitCommaSeparatedListOfObject(List<Object> symbol) throws UnexpectedInputException {
        // Objects and Expressions are collected into separate list types, each with a general form
        // and a non-empty form.
        return (State) error(symbol);
    }

    /* CommaSeparatedNonEmptyListOfObject */
    public State visitCommaSeparatedNonEmptyListOfObject(List<Object> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* Expression */
    public State visitExpression(Expression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* AdditiveExpression */
    public State visitAdditiveExpression(Expression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* MultiplicativeExpression */
    public State visitMultiplicativeExpression(Expression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* UnaryExpression */
    public State visitUnaryExpression(Expression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* AtomicExpression */
    public State visitAtomicExpression(Expression symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* Object */
    public State visitObject(Object symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* CommaSeparatedListOfExpression */
    public State visitCommaSeparatedListOfExpression(List<Expression> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }

    /* CommaSeparatedNonEmptyListOfExpression */
    public State visitCommaSeparatedNonEmptyListOfExpression(List<Expression> symbol) throws UnexpectedInputException {
        return (State) error(symbol);
    }
}
