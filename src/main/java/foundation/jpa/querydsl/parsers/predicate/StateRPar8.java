/*
 * Holds the parser state reached when a closing parenthesis completes the stack sequence Token,
 * LPar, expression, RPar. When one of the lookahead symbols overridden here arrives, the state
 * reduces. It walks back four links and passes the four nodes to QueryRules.is2. It hands the
 * resulting expression to the state beneath the Token through visitAtomicExpressionOfAny. It then
 * replays the same lookahead on whatever state that call returns. The reduction does not consume
 * the lookahead, so the state after the reduce is the one that processes it.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Equal;
import foundation.rpg.common.symbols.ExclEqual;
import foundation.rpg.common.symbols.Gt;
import foundation.rpg.common.symbols.GtEqual;
import foundation.rpg.common.symbols.In;
import foundation.rpg.common.symbols.Is;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Lt;
import foundation.rpg.common.symbols.LtEqual;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Not;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.common.symbols.Tilda;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The nested generic type records the exact stack shape below this state. Each getPrev() in the
 * methods is therefore statically typed, and getNode() yields RPar, Expression, LPar and Token
 * without casts.
 */
public class StateRPar8 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * prev must be the state holding the expression inside the parentheses. The constructor links
     * this RPar node on top of that state.
     */
    public StateRPar8(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: for the input token ( expr ) followed by =, s2 is the expression state, s3 the LPar
     * state, s4 the Token state and s1 the state beneath all four. is2 receives (token, '(', expr,
     * ')') in left-to-right order, and the state it leads to then sees = as if the reduction had
     * already happened.
     */
    @Override
    public State visitEqual(Equal symbol) throws UnexpectedInputException {
        // Order matters here. is2 must build the expression, and s1 must move to its next state,
        // before the symbol is re-dispatched, because the next state depends on the reduced
        // expression and not on this RPar.
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitEqual(symbol);
    }

    @Override
    public State visitExclEqual(ExclEqual symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitExclEqual(symbol);
    }

    /**
     * IS, NOT and IN after the parenthesized form take the same reduction, so the whole call
     * becomes the left operand of that test.
     */
    @Override
    public State visitIs(Is symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitIs(symbol);
    }

    @Override
    public State visitNot(Not symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitNot(symbol);
    }

    @Override
    public State visitIn(In symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitIn(symbol);
    }

    /**
     * The tilde and the four ordering comparisons reduce first as well, leaving the comparison to
     * the state that results from the reduce.
     */
    @Override
    public State visitTilda(Tilda symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitTilda(symbol);
    }

    @Override
    public State visitGt(Gt symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitGt(symbol);
    }

    @Override
    public State visitLt(Lt symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitLt(symbol);
    }

    @Override
    public State visitGtEqual(GtEqual symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitGtEqual(symbol);
    }

    @Override
    public State visitLtEqual(LtEqual symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitLtEqual(symbol);
    }

    /**
     * End triggers the same reduction, so a parenthesized form at the very end of input is reduced
     * before the end marker reaches the state beneath.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitEnd(symbol);
    }

    /**
     * OR and AND reduce the handle so that the completed expression becomes an operand of the
     * logical operator handled further down.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitAnd(symbol);
    }

    /**
     * The arithmetic operators (plus, minus, star, slash) all reduce here before the operator is
     * replayed.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitToken(symbol);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so the dot applies to the built
     * atomic expression.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitDot(symbol);
    }
    /**
     * Returns the four nodes of this handle in stack order, bottom first: Token, LPar, expression,
     * RPar. The state beneath them is not included. Arrays.asList gives a fixed-size list.
     */
    public List<Object> stack() {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();
        return Arrays.asList(s4.getNode(),s3.getNode(),s2.getNode(),getNode());
    }
}
