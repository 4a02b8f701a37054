/*
 * Handles the parser state reached after a closing parenthesis completes an Identifier, '(',
 * expression list, ')' sequence. The nested generic type fixes the three frames below this RPar
 * frame as a List of Expression, an LPar and an Identifier. For each accepted lookahead, a visitor
 * walks those frames and builds one node with the OrderRules factory's is method. It gives that
 * node to the state under the Identifier through visitAtomicExpressionOfAny, then replays the
 * lookahead on the state that returns. The accepted lookaheads differ from the Token form: Then is
 * handled here, while Equal, ExclEqual, Is, Not, In, Tilda, the ordering comparisons, Else and
 * When are not overridden.
 */
package foundation.jpa.querydsl.parsers.order;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.OrderRules;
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
import foundation.rpg.common.symbols.Then;
import foundation.rpg.parser.Named;
import foundation.rpg.parser.Token;
import foundation.rpg.parser.UnexpectedInputException;

import java.util.Arrays;
import java.util.List;

// Reduces Identifier '(' expression list ')' to an atomic expression, then passes the lookahead symbol on.
public class StateRPar92 extends StackState<RPar, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>>> {
    /**
     * The prev argument must be the expression-list frame resting on the LPar and Identifier
     * frames. The constructor only links it, and the type parameter guarantees that shape for the
     * walks below.
     */
    public StateRPar92(OrderRules factory, RPar node, StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        // Reads the list frame first, then LPar, then Identifier. The list node is passed to the
        // factory as it stands, with no copying or checks here.
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        // The state under the Identifier receives the reduced node. The four frames above it are
        // not part of the returned path.
        State outer = identifier.getPrev();
        // The factory method here is is, with Identifier, LPar, list and RPar in source order, not
        // is4 as in the Token form. The reduction runs first, and Then is replayed on the
        // resulting state.
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitThen(symbol);
    }

    /**
     * Or closes the call form the same way, so the outer state sees one atomic operand.
     */
    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitOr(symbol);
    }

    /**
     * And is handled exactly like Or.
     */
    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitAnd(symbol);
    }

    /**
     * Plus, Minus, Star and Sl each reduce the call form to one node before the operator reaches
     * the outer state.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitSl(symbol);
    }

    @Override
    public State visitToken$$$$$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitToken$$$$$(symbol);
    }

    /**
     * Dot is forwarded after the reduction, leaving its meaning to the outer state.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        State outer = identifier.getPrev();
        return outer.visitAtomicExpressionOfAny(getFactory().is(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode()))
                .visitDot(symbol);
    }

    /**
     * Mirrors the visitors' walk without reducing. The Identifier comes first in the returned
     * fixed-size list, matching the argument order given to is.
     */
    public List<Object> stack() {
        StackState<List<Expression<?>>, StackState<LPar, StackState<Identifier, ? extends State>>> expressions = getPrev();
        StackState<LPar, StackState<Identifier, ? extends State>> lPar = expressions.getPrev();
        StackState<Identifier, ? extends State> identifier = lPar.getPrev();
        return Arrays.asList(identifier.getNode(), lPar.getNode(), expressions.getNode(), getNode());
    }
}
