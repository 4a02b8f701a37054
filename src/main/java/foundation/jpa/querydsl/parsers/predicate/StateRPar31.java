/*
 * Parser state for an identifier followed by a parenthesised list of expressions, with the frames
 * Identifier, LPar, a list of expressions and RPar from bottom to top. Each lookahead it handles
 * triggers one reduction. The method walks getPrev() through the list and LPar frames to the
 * Identifier frame and the state beneath it, then calls the four-argument is overload of the
 * QueryRules factory. The result goes to that lower state as an atomic expression, and the
 * unchanged lookahead is re-dispatched to the state returned. The lookaheads handled are End, Or,
 * And, Plus, Minus, Star, Sl, the % token and Dot.
 */
package foundation.jpa.querydsl.parsers.predicate;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.QueryRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
import foundation.rpg.common.symbols.Identifier;
import foundation.rpg.common.symbols.LPar;
import foundation.rpg.common.symbols.Minus;
import foundation.rpg.common.symbols.Or;
import foundation.rpg.common.symbols.Plus;
import foundation.rpg.common.symbols.RPar;
import foundation.rpg.common.symbols.Sl;
import foundation.rpg.common.symbols.Star;
import foundation.rpg.parser.End;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

/**
 * The type arguments fix the frame layout: ruleT2 is the argument list, ruleT3 the opening
 * parenthesis and ruleT4 the identifier, each reached without casts.
 */
public class StateRPar31 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * prev must already be the list frame resting on LPar and Identifier; node is the closing
     * parenthesis.
     */
    public StateRPar31(QueryRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * Example: f(a, b) at the end of input leaves the frames f, LPar, [a, b], RPar. End reduces
     * them through is(f, LPar, [a, b], RPar), the state under f takes the atomic expression, and
     * End is then sent to that state's successor.
     */
    @Override
    public State visitEnd(End symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        // prev sits under the identifier frame; the goto must come from it because the identifier
        // belongs to the reduced rule.
        State prev = ruleT4.getPrev();
        // The static types Identifier, LPar, List and RPar decide which is overload runs. The list
        // node is passed through as it stands; this state does not inspect its contents or size.
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        // The lookahead is forwarded, not consumed, so one token can drive several reductions in a
        // row before a state accepts it.
        return prev.visitAtomicExpressionOfAny(ruleT1).visitEnd(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitOr(symbol);
    }

    /**
     * And and Or reduce the same way; only the forwarded lookahead differs.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads reduce the call first, so it is a finished operand before the operator
     * reaches the next state; Minus, Star and Sl below behave the same.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitSl(symbol);
    }

    @Override
    public State visitToken(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitToken(symbol);
    }

    /**
     * A Dot after the closing parenthesis also reduces first, so the whole call is the expression
     * that the dot follows.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        State prev = ruleT4.getPrev();
        Expression<?> ruleT1 = getFactory().is(ruleT4.getNode(), ruleT3.getNode(), ruleT2.getNode(), getNode());
        return prev.visitAtomicExpressionOfAny(ruleT1).visitDot(symbol);
    }

    /**
     * Four nodes, bottom to top, matching the argument order of is; the list from Arrays.asList is
     * fixed-size.
     */
    @SuppressWarnings("unchecked")
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> ruleT2 = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> ruleT3 = ruleT2.getPrev();
        StackState<Identifier, ? extends State> ruleT4 = ruleT3.getPrev();
        return Arrays.asList(ruleT4.getNode(),ruleT3.getNode(),ruleT2.getNode(),getNode());
    }
}
