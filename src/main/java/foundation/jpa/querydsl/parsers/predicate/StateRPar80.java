/*
 * Reduces the same Token, LPar, expression, RPar sequence through QueryRules.is2, but it reacts to
 * a different set of lookahead symbols: RPar, Comma, OR, AND, the arithmetic operators, the %
 * token and Dot. Each override unwinds four stack links and builds the atomic expression. It lets
 * the state below the Token take that expression via visitAtomicExpressionOfAny, then replays the
 * lookahead on the state it returns.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Comma;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * No End, IS, IN or comparison override appears in this class, so among the symbols this parser
 * knows, only the ones listed below reduce the handle from this state.
 */
public class StateRPar80 extends StackState<RPar, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>>> {

    /**
     * prev is the state holding the parenthesized expression. This RPar is pushed on top of it.
     */
    public StateRPar80(QueryRules factory, RPar node, StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * A following RPar closes an enclosing group, so this inner four-symbol handle is reduced
     * before that outer RPar is handed on.
     */
    @Override
    public State visitRPar(RPar symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitRPar(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitAnd(symbol);
    }

    /**
     * Comma reduces as well, so the built expression is complete before the comma reaches the
     * state below.
     */
    @Override
    public State visitComma(Comma symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitComma(symbol);
    }

    /**
     * The arithmetic operators, the % token and Dot all follow the same reduce-then-replay path.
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

    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();return s1.visitAtomicExpressionOfAny(getFactory().is2(s4.getNode(),s3.getNode(),s2.getNode(),getNode())).visitDot(symbol);
    }
    /**
     * Lists the handle's nodes bottom first (Token, LPar, expression, RPar), leaving out the state
     * beneath them.
     */
    public List<Object> stack() {
        var s2 = getPrev();var s3 = s2.getPrev();var s4 = s3.getPrev();var s1 = s4.getPrev();
        return Arrays.asList(s4.getNode(),s3.getNode(),s2.getNode(),getNode());
    }
}
