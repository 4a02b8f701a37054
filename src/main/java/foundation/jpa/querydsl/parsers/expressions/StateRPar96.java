/*
 * Parser state reached after a right parenthesis closes a Token, LPar, Expression sequence, and it
 * only ever reduces. Each visit method handles one lookahead symbol. It walks three links down
 * from this RPar state and passes the four nodes in push order to the factory's is3 rule. The
 * built expression goes to the state below the Token through visitAtomicExpressionOfAny, and the
 * same lookahead is then replayed on the state that call returns, because a reduction consumes no
 * input. The generic type of the constructor's prev argument fixes the stack shape, so the getPrev
 * chain needs no casts or checks.
 */
package foundation.jpa.querydsl.parsers.expressions;

import com.querydsl.core.types.Expression;

import foundation.jpa.querydsl.parsers.SelectRules;
import foundation.rpg.common.symbols.And;
import foundation.rpg.common.symbols.Dot;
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

public class StateRPar96 extends StackState<RPar,
        StackState<Expression<?>,
        StackState<LPar, StackState<Token, ? extends State>>>> {
    /**
     * Pushes the RPar above a prev state whose node is the Expression, with LPar and then Token
     * beneath it; the nested generic type makes any other order fail to compile.
     */
    public StateRPar96(SelectRules factory,
                       RPar node,
                       StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> prev) {
        super(factory, node, prev);
    }

    /**
     * The reduction comes first and the lookahead second: the built expression is handed to p4,
     * and only the state that call returns receives Then, since Then has not been consumed.
     */
    @Override
    public State visitThen(Then symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        // p4 is the state that was current before the Token was pushed, so it acts as the goto
        // target and the four entries above it drop out of the path.
        State p4 = p3.getPrev();
        // Worked trace: the nodes go to is3 in push order (Token, LPar, Expression, RPar), so p3's
        // node comes first and this state's RPar comes last.
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitThen(symbol);
    }

    @Override
    public State visitOr(Or symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitOr(symbol);
    }

    @Override
    public State visitAnd(And symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitAnd(symbol);
    }

    /**
     * Arithmetic lookaheads such as Plus trigger the same reduction, so the four-node group
     * becomes a single expression before Plus is passed on.
     */
    @Override
    public State visitPlus(Plus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitPlus(symbol);
    }

    @Override
    public State visitMinus(Minus symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitMinus(symbol);
    }

    @Override
    public State visitStar(Star symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitStar(symbol);
    }

    @Override
    public State visitSl(Sl symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitSl(symbol);
    }

    @Override
    public State visitToken$(@Named("%") Token symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitToken$(symbol);
    }

    /**
     * Dot is the last lookahead overridden here; symbols without an override use whatever handling
     * the class inherits.
     */
    @Override
    public State visitDot(Dot symbol) throws UnexpectedInputException {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        State p4 = p3.getPrev();
        return p4.visitAtomicExpressionOfAny(getFactory().is3(p3.getNode(), p2.getNode(), p1.getNode(), getNode())).visitDot(symbol);
    }

    /**
     * Reads the same four nodes as the visit methods but does not reduce, so the stack is left
     * unchanged. The returned list is fixed-size because Arrays.asList backs it.
     */
    public List<Object> stack() {
        StackState<Expression<?>, StackState<LPar, StackState<Token, ? extends State>>> p1 = getPrev();
        StackState<LPar, StackState<Token, ? extends State>> p2 = p1.getPrev();
        StackState<Token, ? extends State> p3 = p2.getPrev();
        // The list stops at the Token.
        return Arrays.asList(p3.getNode(), p2.getNode(), p1.getNode(), getNode());
    }
}
